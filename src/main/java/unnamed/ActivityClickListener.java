/*
 * Forwards each click on the view it is attached to into XueXiTianDiActivity.handleClick, passing
 * the activity captured at construction.
 */
package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.xuexi.XueXiTianDiActivity;

public class ActivityClickListener implements View.OnClickListener {
   public final XueXiTianDiActivity activity;

   public ActivityClickListener(XueXiTianDiActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      XueXiTianDiActivity.handleClick(this.activity);
   }
}
