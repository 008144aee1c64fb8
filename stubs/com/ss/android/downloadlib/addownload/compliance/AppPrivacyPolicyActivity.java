// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.ss.android.downloadlib.addownload.compliance;

public class AppPrivacyPolicyActivity extends android.app.Activity {
}
