// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.bytedance.android.openliveplugin.stub.activity;

public class DouyinAuthorizeActivityProxy extends android.app.Activity {
}
