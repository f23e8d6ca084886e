/*
 * Callback for a click on a list item, receiving the item's view and position.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.view.View;

public interface RecyclerViewItemClickListenner {
     public void onClickItem(View v , int position);
}
