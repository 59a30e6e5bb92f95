/*
 * Drives the launcher SplashActivity through its three guide pages to MainActivity, and checks
 * what later launches and the back key do. launchFirstTime is also the way SelfMediaTest reaches
 * the home screen.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start: the launcher SplashActivity, followed to the home screen. Each screen's
 * texts are printed, so `mvn test -Dtest=StartTest` shows what a user sees.
 */
public class StartTest extends AppTestCase {

    /**
     * The labels of home's five tabs, each expected on the home screen.
     */
    static final String[] TABS = {"火新闻", "火新煤", "火评论", "火礼品", "火票务"};

    /** Splash, the three guide pages, then home; returns the home screen. */
    static Activity launchFirstTime() {
        SplashActivity splash = start(SplashActivity.class, null);
        print("splash", splash);
        // Waits past the splash delay, after which the guide pager is shown.
        idleFor(3200);
        ViewPager pager = splash.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            idleFor(500);
            print("guide page " + (i + 1), splash);
        }
        // The go button on the guide finishes the splash and starts home, which follow returns.
        click(splash, R.id.go_img);
        assertTrue(splash.isFinishing());
        return follow(splash);
    }

    static void print(String name, Activity activity) {
        System.out.println("[" + name + "] " + screen(activity));
    }

    @Test
    public void firstLaunchShowsGuideThenHomeWithNewsFromServer() {
        final Activity home = launchFirstTime();
        assertTrue(home instanceof MainActivity);
        waitUntil("the news tab's first items", () -> screen(home).contains("城市夜跑成为新风尚"));
        print("home", home);
        for (String tab : TABS) {
            assertTrue(tab, screen(home).contains(tab));
        }
    }

    @Test
    public void laterLaunchGoesStraightHomeOnceTheSplashIsShownAgainAfterHome() {
        // After a first launch the guide is not shown again, and the next splash goes straight to
        // MainActivity.
        launchFirstTime().finish();
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        idleFor(1000);
        // Stopping the splash before its delay ends means nothing is started while it is stopped.
        controller.pause().stop();
        idleFor(3200);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Once restarted and resumed, the splash starts MainActivity after the delay.
        controller.restart().resume();
        idleFor(3200);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringSplashStopsTheLaunch() {
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(1000);
        // Pressing back during the delay cancels the launch, so no screen is started afterwards.
        splash.onBackPressed();
        idleFor(3200);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
