// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.bytedance.android.openliveplugin.stub.activity;

public class Stub_Standard_Activity_DouyinWebAuthorizeActivity extends android.app.Activity {
}
