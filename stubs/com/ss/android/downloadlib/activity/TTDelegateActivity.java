// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.ss.android.downloadlib.activity;

public class TTDelegateActivity extends android.app.Activity {
}
