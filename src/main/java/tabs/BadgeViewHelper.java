/*
 * Sizes and fills a tab's MsgView badge from an unread count, and always makes the badge visible.
 */
package tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

/**
 *  小红点显示逻辑封装类
 */

public class BadgeViewHelper {   
  public static void setUnreadCount(MsgView msgView, int unreadCount) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
    DisplayMetrics metrics = msgView.getResources().getDisplayMetrics();
    msgView.setVisibility(View.VISIBLE);
    // A count of zero or less shows a bare dot 5 dp square with no text or stroke, for example 10
    // px at density 2.
    if (unreadCount <= 0) {
      msgView.setStrokeWidth(0);
      msgView.setText("");
      params.height = params.width = (int) (metrics.density * 5);
      msgView.setLayoutParams(params);
    } else {
      // Counts 1 to 9 get an 18 dp circle, 10 to 99 widen to fit the text with 6 dp side padding,
      // and 100 and above show 99+. At density 2 the height is 36 px.
      params.height = (int) (18 * metrics.density);
      if (unreadCount > 0 && unreadCount < 10) {
        params.width = params.height;
        msgView.setText(unreadCount + "");
      } else if (unreadCount > 9 && unreadCount < 100) {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        msgView.setPadding((int) (metrics.density * 6), 0, (int) (metrics.density * 6), 0);
        msgView.setText(unreadCount + "");
      } else {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        msgView.setPadding((int) (metrics.density * 6), 0, (int) (metrics.density * 6), 0);
        msgView.setText("99+");
      }
      msgView.setLayoutParams(params);
    }
  }
}
