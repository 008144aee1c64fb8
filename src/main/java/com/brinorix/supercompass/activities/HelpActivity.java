/*
 * Help screen that reads the bundled readme.txt asset into a text view, with a back button that
 * closes the screen using a slide animation.
 */
package com.brinorix.supercompass.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brinorix.supercompass.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpActivity extends Activity {

    /**
     * On any read failure the exception is printed and the text view keeps its layout text. The
     * finally block closes the asset stream whether reading succeeded or not.
     */
    private void readFromAssets() {
        InputStream open = null;
        try {
            open = this.getAssets().open("readme.txt");
            String res = readTextFromSDcard(open);
            ((TextView) findViewById(R.id.tv_help)).setText(res);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads line by line with the platform default charset and appends "\n" after each line. Any
     * line ending becomes "\n", and non-empty text always ends with one. An empty file gives "".
     */
    private String readTextFromSDcard(InputStream is)
            throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        readFromAssets();

        findViewById(R.id.back_button_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(com.alrelio.brinorix.baseutil.R.anim.slide_in_right, com.alrelio.brinorix.baseutil.R.anim.slide_out_right);
            }
        });
    }
}
