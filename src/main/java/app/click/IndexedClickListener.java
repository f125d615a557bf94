/*
 * Adapts a per-item callback to Android's click listener, passing on the position fixed at
 * construction together with the clicked view.
 */
package app.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final Callback listener;
    final int position;

    public IndexedClickListener(Callback listener, int position){
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface Callback{
        public void onItemClick(int position, View view);
    }
}
