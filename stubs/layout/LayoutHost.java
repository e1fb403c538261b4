// Stand-in for RecyclerView.LayoutManager over its RecyclerView.
package layout;

import android.view.View;
import android.view.ViewGroup;

public class LayoutHost {
    public ViewGroup view;
    public int height;

    public View getChildAt(int index) {
        return view.getChildAt(index);
    }

    /**
     * A null view throws here, while RecyclerView's LayoutManager gives 0 when detached.
     */
    public int getPaddingTop() {
        return view.getPaddingTop();
    }

    public int getPaddingBottom() {
        return view.getPaddingBottom();
    }
}
