/*
 * Wraps a RecyclerView list with an optional header row and a loading footer row, and ties
 * pull-to-refresh and scroll-to-end loading into it. The constructor registers a refresh listener
 * on the SwipeRefreshLayout, a scroll listener that shows the footer and calls the load-more
 * listener once scrolling settles on the last row, and a full-width span rule for grid layouts.
 * Callers end each cycle with refreshComplete, loadMoreComplete, or loadMoreNoMoreData, which
 * hides the footer one second later. A header shifts every data index up by one in adapter
 * positions, and mIsShowFooter both adds one trailing row and marks a load as running. Subclasses
 * fill each data row in convertItem.
 */
package com.quatadex.app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.AnimRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.quatadex.app.R;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class XFBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    private static final int TYPE_HEADVIEW = 100;
    private static final int TYPE_ITEM = 101;
    private static final int TYPE_FOOTER = 102;
    /**
     * Starts at -1 so that position 0 is already greater and gets the appear animation.
     */
    protected int mLastPosition = -1;
    /**
     * When true, getItemCount has one extra last row, and isLoading reports a load in progress.
     */
    protected boolean mIsShowFooter;
    /**
     * The list passed to the constructor is stored as is, so add, delete, loadMoreComplete and
     * refreshComplete change that same list in place.
     */
    private List<T> mDatas;
    private View mHeadView;
    private int itemLayoutId;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnRefreshListener mOnRefreshListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Sum of every vertical scroll delta since the adapter was built. It is never reset here.
     */
    private int mDistanceY;
    private onLongItemClickListener mLongItemClickListener;
    /**
     * Defaults to true. When false, reaching the end of the list shows no footer and calls no
     * load-more listener.
     */
    private boolean canLoad = true;

    public XFBaseRecyclerViewAdapter(Context mContext, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, List<T> mDatas, int itemLayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        init();
    }

    private void init() {

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // isLoading is the footer flag, so a pull during a running load-more only
                    // cancels the spinner and does not refresh.
                    if (mOnRefreshListener != null && !isLoading()) {
                        swipeRefreshLayout.setRefreshing(true);
                        mOnRefreshListener.onRefresh();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });

        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Passes the running total to the overridable hook, not the single step dy.
                    mDistanceY += dy;
                    XFBaseRecyclerViewAdapter.this.onScrolled(recyclerView, dx, mDistanceY);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The cast assumes a LinearLayoutManager or a subclass such as
                    // GridLayoutManager.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int childCount = layoutManager.getChildCount();
                    int totalCount = layoutManager.getItemCount();

                    // Start loading more once scrolling stops at the last item
                    if (swipeRefreshLayout != null) {

                        // Load more only starts when no refresh is running, setCanLoad allows it, no
                        // footer is already shown, scrolling is idle, and the last item is visible.
                        if (!swipeRefreshLayout.isRefreshing()) {
                            // The -1 turns the count into the last index. For example, a header
                            // and 10 items give totalCount 11, so the trigger fires once position
                            // 10 is visible.
                            if (!mIsShowFooter && childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalCount - 1) {
                                if (mOnLoadMoreListener != null && canLoad) {
                                    showFooter();
                                    // Scrolls to the footer that was just added so its progress
                                    // row is on screen while loading.
                                    recyclerView.scrollToPosition(getItemCount() - 1);
                                    progressViewHaveDataShow();
                                    mOnLoadMoreListener.onLoadMore();
                                }
                            }
                        }
                    }
                }

            });
        }
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // built.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = 1;
                    // With a span count of 3, the header at 0 and the footer at the last position
                    // return 3 and take a full row, while data cells return 1.
                    if (position == 0 && mHeadView != null) {

                        spanSize = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    } else if (mIsShowFooter && position == getItemCount() - 1) {

                        spanSize = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    }

                    return spanSize;
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than item or header falls through to the footer branch.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false);

            return new BaseViewHolder(view);
        } else if (viewType == TYPE_HEADVIEW) {
            // Every header holder wraps the same View instance given to bindHeadView.
            return new HeadViewHolder(mHeadView);
        } else {
            // Keeps the most recently inflated footer view so the two progress methods can change
            // its bar and label.
            progressView = LayoutInflater.from(mContext).inflate(R.layout.progress_item_layout, parent, false);
            return new ProgressViewHolder(progressView);
        }
    }

    /**
     * position is the adapter position, which includes the header. data is already looked up with
     * the header offset removed.
     */
    public abstract void convertItem(Context mContext, RecyclerView.ViewHolder holder, int position, T data);

    private View progressView;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseViewHolder) {
            // With a header, adapter position 3 maps to mDatas.get(2). Footer and header holders
            // never reach this branch.
            convertItem(mContext, holder, position, mDatas.get(mHeadView == null ? position : position - 1));

            final BaseViewHolder viewHolder = (BaseViewHolder) holder;

            viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick(1000)
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so
                    // rows moved by add or delete report their current index.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(v, mHeadView == null ? adapterPosition : adapterPosition - 1);
                    }

                }
            });
            viewHolder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (mLongItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mLongItemClickListener.onLongItemClick(view, mHeadView == null ? adapterPosition : adapterPosition - 1);
                    }
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }

    }

    /**
     * Sends no change notification, yet every position mapping in the adapter shifts by one once a
     * header is set.
     */
    public void bindHeadView(View view) {
        this.mHeadView = view;
    }

    @Override
    public int getItemViewType(int position) {

        if (mHeadView != null) {
            // The footer check comes before the header check. With a header, a footer and no data,
            // the count is 2, so 0 is the header and 1 is the footer.
            if (mIsShowFooter && isFooterPosition(position)) {
                return TYPE_FOOTER;
            }

            if (position == 0) {
                return TYPE_HEADVIEW;
            } else {
                return TYPE_ITEM;
            }
        } else {

            if (mIsShowFooter && isFooterPosition(position)) {
                return TYPE_FOOTER;
            }

            return TYPE_ITEM;
        }
    }

    /**
     * Empty hook for subclasses. mDistanceY is the total vertical offset accumulated so far.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int mDistanceY) {

    }


    @Override
    public int getItemCount() {

        int extra = 0;
        if (mHeadView != null) {
            extra += 1;
        }

        // A null list yields only the header row, and the footer is not counted.
        if (mDatas == null) return extra;

        return mIsShowFooter ? extra + mDatas.size() + 1 : extra + mDatas.size();
    }

    /**
     * Posting defers the call to the view's message queue. Unlike a manual pull, this path skips
     * the isLoading check.
     */
    public void autoRefresh() {
        if (swipeRefreshLayout != null && mOnRefreshListener != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    mOnRefreshListener.onRefresh();
                }
            });

        }
    }

    /**
     * position is a data index. With a header, data index 0 is announced as adapter position 1.
     */
    public void add(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(mHeadView == null ? position : position + 1);
    }

    public void delete(int position) {
        mDatas.remove(position);
        notifyItemRemoved(mHeadView == null ? position : position + 1);
    }


    /**
     * The footer is removed before anything is appended. A null or empty list only hides it.
     */
    public void loadMoreComplete(List<T> datas) {
        hideFooter();
        if (datas != null && datas.size() > 0) {
            // The range starts at the old data size plus the header. For example, a header, 10
            // items and 5 new ones give notifyItemRangeInserted(11, 5). mDatas must be non-null
            // here.
            int position = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(mHeadView == null ? position : position + 1, datas.size());
        }
    }

    public boolean hasHead() {
        return mHeadView != null;
    }

    /**
     * Created without a Looper argument, so it runs on the thread that built the adapter. Every
     * message it gets ends the load with no new data.
     */
    private android.os.Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadMoreComplete(null);
        }
    };

    public void loadMoreNoMoreData() {
        progressViewNoDataShow();
    }

    /**
     * Hides the spinner and replaces the label text. The delayed message then removes the footer
     * after 1000 ms, even if no footer view has been inflated yet.
     */
    private void progressViewNoDataShow() {
        if (progressView != null) {
            progressView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            TextView textView = progressView.findViewById(R.id.tv);
            textView.setText("没有更多了!");
        }
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void progressViewHaveDataShow() {
        if (progressView != null) {
            progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            TextView textView = progressView.findViewById(R.id.tv);
            textView.setText("正在加载...");
        }
    }

    /**
     * Always stops the spinner. A null or empty result keeps the old items, and a non-empty one
     * replaces them all and redraws the whole list.
     */
    public void refreshComplete(List<T> datas) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * The flag is set first so that getItemCount - 1 is the new footer index. For example, 10
     * items with no header give 11 rows, and 10 is the index inserted.
     */
    public void showFooter() {
        mIsShowFooter = true;
        notifyItemInserted(getItemCount() - 1);
    }

    public void hideFooter() {
        mIsShowFooter = false;
        // The flag is cleared first, so getItemCount drops by one to the old footer index. For
        // example, 11 rows with no header become 10, and index 10 is the one removed.
        notifyItemRemoved(getItemCount());
    }

    private boolean isFooterPosition(int position) {
        // True only for the last row. Callers check mIsShowFooter first.
        return getItemCount() - 1 == position;
    }


    /**
     * Animates a position only the first time it goes beyond mLastPosition, so scrolling back up
     * plays nothing again.
     */
    private void setItemAppearAnimation(RecyclerView.ViewHolder holder, int position, @AnimRes int type) {
        if (position > mLastPosition) {
            Animation item_animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), type);
            holder.itemView.startAnimation(item_animation);
            mLastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears an animation that has started so that a recycled view does not carry it into its
        // next binding.
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
    }


    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mOnRefreshListener = listener;
    }

    public boolean isLoading() {
        return mIsShowFooter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setonLongItemClickListener(onLongItemClickListener listener) {
        this.mLongItemClickListener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();

    }

    public interface OnRefreshListener {
        void onRefresh();

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public interface onLongItemClickListener {
        void onLongItemClick(View view, int position);

    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);

        }
    }

}
