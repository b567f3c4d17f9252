package com.example.haodichess.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.haodichess.R;
import com.example.haodichess.activity.BaseAppCompatActivity;
import com.example.haodichess.activity.PrivacyActivity;

/**
 * This is an activity, not a fragment. It lists the user agreement and the privacy policy, and
 * each row opens PrivacyActivity with the type of its page.
 */
public class NotificationsFragment extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setTitle("关于");
        findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(1);
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(2);
            }
        });
    }

    // 1 is the user agreement and 2 the privacy policy, as in the consent dialog's links.
    private void openPage(int type) {
        Intent intent = new Intent(NotificationsFragment.this, PrivacyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
