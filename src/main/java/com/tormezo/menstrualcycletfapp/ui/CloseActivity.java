/*
 * Provides a start intent whose NEW_TASK plus CLEAR_TASK flags remove every activity in the target
 * task, then finishes itself on creation, leaving that task empty.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CloseActivity extends AppCompatActivity{
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context,CloseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
