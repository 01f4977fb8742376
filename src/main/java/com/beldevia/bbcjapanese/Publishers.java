/*
 * Shows the R.layout.pubs screen, and both of its close controls simply finish the activity and
 * return to the previous screen.
 */
package com.beldevia.bbcjapanese;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class Publishers extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pubs);

        // The image button and the text button do the same thing, so the screen can be closed from
        // either.
        ImageButton cl = findViewById(R.id.ib_close);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button cl2 = findViewById(R.id.close);
        cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
