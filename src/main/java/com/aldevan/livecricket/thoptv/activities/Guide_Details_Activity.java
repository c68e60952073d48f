/*
 * Shows one guide entry picked by the integer "id" extra, as sent by Guide_Fragment's cards. It
 * inflates the tips layout, hands two native ad containers to AdManager, and maps ids 0 to 10 to a
 * pair of title and body string resources. An id outside 0 to 10 matches no case, so both text
 * views keep the layout's own text. The back icon and the system back key both end in the base
 * back handling.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.utils.AdManager;

public class Guide_Details_Activity extends AppCompatActivity {
    TextView tv_title,tv_tips;
    private ImageView ivback;
    private NativeAdLayout nativeAdLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_tips);

        tv_title=findViewById(R.id.tv_title);
        tv_tips=findViewById(R.id.tv_tips);
        ivback=findViewById(R.id.ivback);
        // Two separate containers are used: this one goes to initNativeBanner, and
        // native_ad_container goes to initNative.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);



        AdManager.initNativeBanner(this,nativeAdLayout);
        NativeAdLayout faceBookNativeAdLayout = findViewById(R.id.native_ad_container);
        AdManager.initNative(this,faceBookNativeAdLayout);




        ivback.setOnClickListener(view -> {
                super.onBackPressed();
        });
        // The activity must be started with an intent that carries extras. getInt returns 0 when
        // "id" is absent, which shows the first entry.
        Bundle bundle = getIntent().getExtras();
switch (bundle.getInt("id"))
{
    case 0:
        tv_title.setText(R.string.a1);
        tv_tips.setText(R.string.aa);
        break;
    case 1:
        tv_title.setText(R.string.a2);
        tv_tips.setText(R.string.bb);
        break;
    case 2:
        tv_title.setText(R.string.a3);
        tv_tips.setText(R.string.cc);
        break;
    case 3:
        tv_title.setText(R.string.a4);
        tv_tips.setText(R.string.dd);
        break;
    case 4:
        tv_title.setText(R.string.a5);
        tv_tips.setText(R.string.ee);
        break;
    case 5:
        tv_title.setText(R.string.a6);
        tv_tips.setText(R.string.ff);
        break;
    case 6:
        tv_title.setText(R.string.a7);
        tv_tips.setText(R.string.gg);
        break;
    case 7:
        tv_title.setText(R.string.a8);
        tv_tips.setText(R.string.hh);
        // From id 8 on, the body resource names skip ii, so a9 pairs with jj, a10 with kk and a11
        // with ll.
        break;case 8:
        tv_title.setText(R.string.a9);
        tv_tips.setText(R.string.jj);
        break;case 9:
        tv_title.setText(R.string.a10);
        tv_tips.setText(R.string.kk);
        break;case 10:
        tv_title.setText(R.string.a11);
        tv_tips.setText(R.string.ll);
        break;




}


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
