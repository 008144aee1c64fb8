// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.bytedance.android.openliveplugin.stub.activity;

public class StubActivity extends android.app.Activity {
}
