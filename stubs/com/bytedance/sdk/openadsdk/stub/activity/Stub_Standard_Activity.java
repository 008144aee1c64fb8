// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Activity extends android.app.Activity {
}
