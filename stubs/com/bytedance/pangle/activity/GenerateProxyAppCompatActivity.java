// Stand-in for an activity of the CSJ/Pangle SDK (the app names it only as a class).
package com.bytedance.pangle.activity;

public class GenerateProxyAppCompatActivity extends android.app.Activity {
}
