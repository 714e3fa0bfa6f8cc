/*
 * Robolectric tests of the food tips menu, its four pages, the completion page and the grade grid.
 * On back, the pages and the grade screen do not finish; they start the completion page for a
 * result and finish only when it answers AppCodes.Action.COMPLETE, which completionRequest checks
 * for each request. The menu rows are matched to PAGES by position.
 */
package com.dalsarel.gen.shiwu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.language.SelectLanguageGridActivity;
import com.dalsarel.gen.shiwu.main.activity.ActionCompleteBannerActivity;
import com.dalsarel.gen.shiwu.main.activity.MainActivity;
import com.dalsarel.gen.shiwu.mogu.MoGu5XingAllActivity;
import com.dalsarel.gen.shiwu.mogu.MoGu5XingMianActivity;
import com.dalsarel.gen.shiwu.mogu.MoGu5seActivity;
import com.dalsarel.gen.shiwu.mogu.MoGu5wei5qingActivity;
import com.dalsarel.gen.shiwu.mogu.MoGu5xingUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.AppCodes;
import unnamed.LanguageSettings;
import unnamed.UserDataManager;

/** The food tips menu, its pages, the completion page and the grade screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPagesTest extends ScreenTestBase {

    /**
     * Order matters: index i is the page that the i-th menu row has to open.
     */
    private static final List<Class<? extends Activity>> PAGES = Arrays.asList(MoGu5XingAllActivity.class,
            MoGu5seActivity.class, MoGu5wei5qingActivity.class, MoGu5xingUseActivity.class);

    /** The completion page that the screen has just asked for, checked and handed back. */
    private static Intent completionRequest(Activity activity, String message) {
        // getNextStartedActivityForResult takes the request off the queue, so each call checks a
        // new request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActionCompleteBannerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(AppCodes.Action.COMPLETE, request.requestCode);
        assertEquals(message, request.intent.getStringExtra("message"));
        return request.intent;
    }

    @Test
    public void tipsRowOpensTheMenuWhoseRowsOpenThePages() {
        UserDataManager.getInstance().setPrivacyProtectEnsured(true);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rl_main);
        Intent intent = next(main);
        assertEquals(MoGu5XingMianActivity.class.getName(), intent.getComponent().getClassName());

        MoGu5XingMianActivity menu = start(MoGu5XingMianActivity.class, intent);
        // One child in the banner container means the menu placed its banner there on start.
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.banner_container)).getChildCount());
        int[] rows = {R.id.ll_5xing_all, R.id.ll_5se, R.id.ll_5qing5wei, R.id.ll_5xing_use};
        for (int i = 0; i < rows.length; i++) {
            click(menu, rows[i]);
            assertEquals(PAGES.get(i).getName(), next(menu).getComponent().getClassName());
        }
        click(menu, R.id.btn_back);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pagesLeaveThroughTheCompletionPageOnlyOnComplete() {
        for (Class<? extends Activity> type : PAGES) {
            Activity page = start(type, null);
            String tip = page.getString(R.string.xuexi_complete_tip);
            click(page, R.id.btn_back);
            Intent request = completionRequest(page, tip);
            // An answer other than COMPLETE, here RESULT_CANCELED, keeps the page open.
            shadowOf(page).receiveResult(request, Activity.RESULT_CANCELED, null);
            assertFalse(type.getSimpleName(), page.isFinishing());

            // onBackPressed takes the same path as the back button and asks for the completion
            // page again.
            page.onBackPressed();
            shadowOf(page).receiveResult(completionRequest(page, tip), AppCodes.Action.COMPLETE, null);
            assertTrue(type.getSimpleName(), page.isFinishing());
        }
    }

    @Test
    public void completionPageShowsItsMessageAndAnswersComplete() {
        ActionCompleteBannerActivity plain = start(ActionCompleteBannerActivity.class, null);
        // Without a message extra, the page shows its default text.
        assertEquals("完成啦！", text(plain, R.id.tv_message));

        Intent intent = new Intent().putExtra("message", "学完了");
        ActionCompleteBannerActivity page = start(ActionCompleteBannerActivity.class, intent);
        assertEquals("学完了", text(page, R.id.tv_message));
        // One child in bannerContainer means the page added a banner.
        assertEquals(1, page.bannerContainer.getChildCount());
        click(page, R.id.btn_yes);
        assertEquals(AppCodes.Action.COMPLETE, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    /**
     * Reads the name text colour of a grid cell that has a view holder; the selected cell is drawn
     * in red2.
     */
    private static int colorOf(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getCurrentTextColor();
    }

    @Test
    public void gradeScreenStoresTheTappedGradeAndLeavesWith2201() {
        // Index 2 is stored before start, so the third cell opens as selected.
        LanguageSettings.getInstance().setSelectedIndex(2);
        SelectLanguageGridActivity screen = start(SelectLanguageGridActivity.class, null);
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        int red = screen.getResources().getColor(R.color.red2);
        assertEquals(red, colorOf(grid, 2));
        assertNotEquals(red, colorOf(grid, 4));

        // Tapping cell 4 stores index 4 and moves the red colour to it; the 100 ms idle lets
        // posted refreshes run before the colours are read.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, LanguageSettings.getInstance().getSelectedIndex());
        assertEquals(red, colorOf(grid, 4));
        assertNotEquals(red, colorOf(grid, 2));

        click(screen, R.id.btn_back);
        // The message names the newly chosen grade, and cancelling keeps the screen open.
        shadowOf(screen).receiveResult(completionRequest(screen, "已经为您切换到五年级"), Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // This request is taken and left unanswered; the selected-grade text is a third way to
        // leave.
        completionRequest(screen, "已经为您切换到五年级");
        click(screen, R.id.tv_selected);
        shadowOf(screen).receiveResult(completionRequest(screen, "已经为您切换到五年级"), AppCodes.Action.COMPLETE, null);
        // After COMPLETE comes back, the screen finishes with result 2201 for its caller.
        assertEquals(2201, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
