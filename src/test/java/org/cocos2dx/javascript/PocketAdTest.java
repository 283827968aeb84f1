/*
 * Robolectric tests of PocketAd, run against the stub ad SDK and engine classes. Each test
 * launches the app's launcher activity and takes the last child of its content view as the ad
 * container that PocketAd is expected to have added. Scripts sent to JS are read back from the JS
 * log tag after idling the main looper, because the stub GL thread posts there. PocketAd's static
 * state is destroyed after every test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PocketAdTest
{
    private ActivityController<? extends Activity> controller;
    private FrameLayout container;

    @Before
    public void launch() throws Exception
    {
        // Builds whatever activity the manifest launches for this package, not a named class;
        // setup drives it through create, start and resume.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ng.cardsurvivor");
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    // PocketAd's state is static and outlives each test's activity.
    @After
    public void reset()
    {
        PocketAd.destroy();
    }

    // What reached JS, once the GL thread (the main looper here) has run.
    private static String js()
    {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder scripts = new StringBuilder();
        ShadowLog.getLogsForTag("JS").forEach(item -> scripts.append(item.msg));
        return scripts.toString();
    }

    @Test
    public void startPutsBlackFullWidthContainerAtBottom()
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Color.BLACK, ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void bannerLoadsIntoContainerAndIsRemovedOnce()
    {
        // Starts from no banner, whatever setup left, so the count below comes from this load
        // alone.
        PocketAd.destroyBannerAd();
        PocketAd.loadBannerAd();
        assertEquals(1, container.getChildCount());
        PocketAd.destroyBannerAd();
        // A second destroy, with nothing left to remove, must leave the container empty and not
        // throw.
        PocketAd.destroyBannerAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardVideoTellsJsOfTheReward()
    {
        PocketAd.loadRewardVideoAd();
        assertEquals("cc[\"PocketAd\"].onSuccess();", js());
    }

    @Test
    public void withoutNetworkBannerStaysOutAndJsHearsOfTheError()
    {
        // With no active network, both stub loads report failure at once instead of adding a view
        // or reporting success.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PocketAd.loadBannerAd();
        PocketAd.loadRewardVideoAd();
        assertEquals(0, container.getChildCount());
        // The banner failure is expected as the first message under the PocketAd tag, carrying the
        // stub error text.
        assertEquals("banner: no connected network", ShadowLog.getLogsForTag("PocketAd").get(0).msg);
        assertEquals("cc[\"PocketAd\"].onError();", js());
    }

    @Test
    public void teardownRemovesBannerAndMayRunAgain()
    {
        PocketAd.loadBannerAd();
        PocketAd.loadRewardVideoAd();
        // Ending the lifecycle runs AppActivity.onDestroy, which destroys PocketAd; the explicit
        // destroy after it, and the one in reset, must then be harmless.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
        PocketAd.destroy();
    }
}
