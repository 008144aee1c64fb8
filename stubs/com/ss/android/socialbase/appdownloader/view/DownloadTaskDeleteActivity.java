// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.ss.android.socialbase.appdownloader.view;

public class DownloadTaskDeleteActivity extends android.app.Activity {
}
