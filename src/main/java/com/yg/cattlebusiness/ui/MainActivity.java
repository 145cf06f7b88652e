/*
 * Hosts the fragment stack on the Fragmentation library's SupportActivity. onCreate loads
 * ViewPagerFragment into fl_container as the root, and each public method pushes another fragment
 * on top with start. Fragments reach these methods to open the login, goods detail and photo
 * views.
 */
package com.yg.cattlebusiness.ui;

import android.os.Bundle;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.fragment.LoginFragment;
import com.yg.cattlebusiness.fragment.ShopDetailFragment;
import com.yg.cattlebusiness.fragment.ShowPhotoFragment;
import com.yg.cattlebusiness.fragment.ViewPagerFragment;

import me.yokeyword.fragmentation.SupportActivity;

public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the existing stack, so the root is loaded
        // only on a fresh start; loading it again would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ViewPagerFragment.newInstance());
        }
    }

    /**
     * 打开登录界面
     */
    public void Login() {
        start(LoginFragment.newInstance());
    }

    /**
     * 打开商品详情
     */
    public void goToShoppingDetail(Bundle bundle) {
        // Passes the caller's bundle to ShopDetailFragment.newInstance unchanged.
        start(ShopDetailFragment.newInstance(bundle));
    }

    /**
     * 查看大图
     */
    public void showPhoto(String url) {
        Bundle bundle = new Bundle();
        // Stores the image address under the key "url", and the receiving fragment has to read it
        // under that same key.
        bundle.putString("url", url);
        start(ShowPhotoFragment.newInstance(bundle));
    }
}
