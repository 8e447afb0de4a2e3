/*
 * Inflates the exit prompt and wires both of its buttons to ExitClickListener, passing this
 * activity and an integer that chooses the action. The screen keeps no state and does nothing
 * until a button is pressed.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ExitClickListener;

/**
 * Asks whether to leave the app. Exit closes every activity of the task (ExitClickListener 0);
 * cancel goes back to the screen that opened this one (ExitClickListener 1).
 */
public class ExitScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);
        findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(this, 0));
        findViewById(R.id.btn_cancel).setOnClickListener(new ExitClickListener(this, 1));
    }
}
