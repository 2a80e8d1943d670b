/*
 * A RecyclerView limited to LinearLayoutManager that asks for more data when a header/footer
 * adapter reports that its footer became visible. setAdapter attaches the footer hook, which
 * forwards to whatever PaginationListener is set when the footer appears. Static helpers report
 * whether a LinearLayoutManager-backed list is showing its first or last item.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.adapter.BindingHeaderFooterAdapter;

public class PaginatedRecyclerView extends RecyclerView {

    private PaginationListener paginationListener;

    public PaginatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int getTotalItemCount(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.getItemCount();
    }

    private static int getVisibleItemEnd(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Gives the position just past the last attached child; for example, first visible
        // position 10 with 5 children gives 15.
        return layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
    }

    private void addFooterVisibilityListener(BindingHeaderFooterAdapter adapter) {
        adapter.setFooterVisibilityListener(new BindingHeaderFooterAdapter.OnFooterVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean footerVisible) {
                // The listener is read at callback time, so setPaginationListener works before or
                // after setAdapter; a footer becoming hidden does nothing.
                if(paginationListener != null && footerVisible) {
                    paginationListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Both public static helpers cast the manager, so they throw ClassCastException for a
     * RecyclerView using another manager type.
     */
    public static boolean isAtTop(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition() == 0;
    }

    public static boolean isAtBottom(RecyclerView recyclerView) {
        final int itemsEnd = getVisibleItemEnd(recyclerView);
        final int totalItemCount = getTotalItemCount(recyclerView);

        // With 15 items and an end of 15 the list is at the bottom; an empty list gives an end of
        // -1 (no visible position) against 0, so the result is false.
        return itemsEnd == totalItemCount;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter is set without the hook, so it never triggers onLoadMore.
        if(adapter instanceof BindingHeaderFooterAdapter) {
            addFooterVisibilityListener((BindingHeaderFooterAdapter) adapter);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // A null manager also fails this check and throws.
        if(!(layout instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("This RecyclerView supports only LinearLayoutManager !");
        }

        super.setLayoutManager(layout);
    }

    public void setPaginationListener(PaginationListener paginationListener) {
        this.paginationListener = paginationListener;
    }

    public interface PaginationListener {
        void onLoadMore();
    }
}
