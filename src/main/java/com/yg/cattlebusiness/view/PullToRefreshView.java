/*
 * Vertical LinearLayout that wraps an AdapterView child and turns drags at the list's ends into
 * refresh requests. Inflation adds a hidden header above the list and a hidden footer below it.
 * onInterceptTouchEvent takes the gesture from the list once pullDirection accepts a drag past the
 * touch slop at the top or bottom. onTouchEvent then updates the header or footer text and, on a
 * release past the threshold, starts a refresh and calls the listener. No new pull starts while a
 * refresh runs, so the caller ends it with onHeaderRefreshComplete or onFooterRefreshComplete.
 */
package com.yg.cattlebusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

/**
 * 包住一个 ListView 或 GridView 的竖直布局：
 * 在顶部下拉显示头部并回调 OnHeaderRefreshListener，在底部上拉显示尾部并回调 OnFooterRefreshListener。
 */
public class PullToRefreshView extends LinearLayout {
    // 拉动超过这个距离(dp)松手才刷新
    private static final int PULL_THRESHOLD_DP = 60;

    private View mHeaderView;
    private TextView mHeaderText;
    private ProgressBar mHeaderProgress;
    private View mFooterView;
    private TextView mFooterText;
    private ProgressBar mFooterProgress;
    /**
     * The last AdapterView child found at inflation. While it is null, pullDirection never starts
     * a pull.
     */
    private AdapterView<?> mAdapterView;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private boolean mEnablePullTorefresh = true;
    private boolean mEnablePullLoadMoreDataStatus = true;
    /**
     * Set from the release that starts a refresh until the matching complete call. While either
     * flag is true, pullDirection returns 0.
     */
    private boolean mHeaderRefreshing;
    private boolean mFooterRefreshing;
    private boolean mNoMore; // 没有更多数据

    private int mTouchSlop;
    /**
     * PULL_THRESHOLD_DP in pixels, for example 120 px at density 2.0.
     */
    private int mThreshold;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; every drag distance is measured from
     * it.
     */
    private float mDownY;
    /**
     * Fixed on the first qualifying move and kept for the rest of the gesture; reset on down and
     * on release.
     */
    private int mPullState; // 0 没拉动，1 下拉，-1 上拉

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs before the children are inflated, so the header and footer are only created here and
     * are added in onFinishInflate.
     */
    private void init() {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mThreshold = (int) (PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mHeaderView = inflater.inflate(R.layout.view_pull_header, this, false);
        mHeaderText = (TextView) mHeaderView.findViewById(R.id.tv_pull_header);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pb_pull_header);
        mFooterView = inflater.inflate(R.layout.view_pull_footer, this, false);
        mFooterText = (TextView) mFooterView.findViewById(R.id.tv_pull_footer);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pb_pull_footer);
        // Both start GONE so they take no space until a pull or refresh shows them.
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several AdapterView children exist, the last one is kept.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AdapterView) {
                mAdapterView = (AdapterView<?>) getChildAt(i);
                // 列表占剩下的高度，头部和尾部显示时都放得下
                LayoutParams params = (LayoutParams) mAdapterView.getLayoutParams();
                params.height = 0;
                params.weight = 1;
                mAdapterView.setLayoutParams(params);
            }
        }
        // The header goes to index 0, ahead of every inflated child, and the footer is appended
        // after them.
        addView(mHeaderView, 0);
        addView(mFooterView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is recorded here because the down usually goes on to the list,
                // so onTouchEvent may never see it.
                mDownY = ev.getY();
                mPullState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a direction qualifies steals the rest of the gesture from
                // the list. Small or mid-list moves return false, so the list scrolls normally.
                mPullState = pullDirection(ev.getY() - mDownY);
                return mPullState != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Positive for a downward drag. For ACTION_DOWN it is ignored, because mDownY is reset
        // below.
        float deltaY = event.getY() - mDownY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPullState = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The direction is fixed at the first qualifying move, so dragging back past the
                // start point does not switch from header to footer.
                if (mPullState == 0) {
                    mPullState = pullDirection(deltaY);
                }
                if (mPullState == 1) {
                    mHeaderView.setVisibility(VISIBLE);
                    mHeaderProgress.setVisibility(GONE);
                    // The text switches to the release prompt once the drag reaches mThreshold,
                    // for example at 130 px against 120.
                    mHeaderText.setText(deltaY >= mThreshold ? R.string.view_pull_release : R.string.view_pull_down);
                } else if (mPullState == -1) {
                    mFooterView.setVisibility(VISIBLE);
                    mFooterProgress.setVisibility(GONE);
                    // With mNoMore set, the footer shows the no-more text however far it is
                    // dragged.
                    if (mNoMore) {
                        mFooterText.setText(R.string.view_no_more);
                    } else {
                        // Negating deltaY turns an upward drag into a positive distance to compare
                        // with mThreshold.
                        mFooterText.setText(-deltaY >= mThreshold ? R.string.view_release_load : R.string.view_pull_up);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullState == 1) {
                    // A cancel never starts a refresh, even past the threshold; it only collapses
                    // the header.
                    if (deltaY >= mThreshold && event.getAction() == MotionEvent.ACTION_UP) {
                        headerRefreshing();
                    } else {
                        onHeaderRefreshComplete();
                    }
                } else if (mPullState == -1 && !mNoMore) {
                    if (-deltaY >= mThreshold && event.getAction() == MotionEvent.ACTION_UP) {
                        footerRefreshing();
                    } else {
                        onFooterRefreshComplete(false);
                    }
                }
                mPullState = 0;
                return true;
        }
        // Actions other than down, move, up and cancel fall through to the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * @return 1 在顶部往下拉，-1 在底部往上拉，0 不处理
     */
    private int pullDirection(float deltaY) {
        // No pull starts before an AdapterView is found, during a refresh, or while the drag is
        // within the touch slop.
        if (mAdapterView == null || mHeaderRefreshing || mFooterRefreshing || Math.abs(deltaY) < mTouchSlop) {
            return 0;
        }
        if (deltaY > 0 && mEnablePullTorefresh && isAtTop()) {
            return 1;
        }
        if (deltaY < 0 && mEnablePullLoadMoreDataStatus && isAtBottom()) {
            return -1;
        }
        return 0;
    }

    private boolean isAtTop() {
        // An empty list counts as being at the top, so it can still be pulled down.
        if (mAdapterView.getChildCount() == 0) {
            return true;
        }
        // The first visible row must be the adapter's first, and its top must not be scrolled
        // above the list's top padding.
        return mAdapterView.getFirstVisiblePosition() == 0
                && mAdapterView.getChildAt(0).getTop() >= mAdapterView.getPaddingTop();
    }

    private boolean isAtBottom() {
        int count = mAdapterView.getChildCount();
        if (count == 0) {
            return true;
        }
        // The last visible row must be the adapter's last, with its bottom inside the bottom
        // padding. An empty list counts as being at the bottom.
        return mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1
                && mAdapterView.getChildAt(count - 1).getBottom() <= mAdapterView.getHeight() - mAdapterView.getPaddingBottom();
    }

    private void headerRefreshing() {
        // The flag is set before the listener runs, so a listener that calls
        // onHeaderRefreshComplete synchronously leaves it cleared.
        mHeaderRefreshing = true;
        mHeaderView.setVisibility(VISIBLE);
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderText.setText(R.string.view_refreshing);
        // With no listener, the refreshing header stays until onHeaderRefreshComplete is called.
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerRefreshing() {
        mFooterRefreshing = true;
        mFooterView.setVisibility(VISIBLE);
        mFooterProgress.setVisibility(VISIBLE);
        mFooterText.setText(R.string.view_loading_more);
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    /**
     * 下拉刷新结束，收起头部
     */
    public void onHeaderRefreshComplete() {
        mHeaderRefreshing = false;
        mHeaderProgress.setVisibility(GONE);
        mHeaderText.setText(R.string.view_pull_down);
        mHeaderView.setVisibility(GONE);
    }

    /**
     * 上拉加载结束
     *
     * @param noMore true 时尾部留着显示"没有更多了"，否则收起尾部
     */
    public void onFooterRefreshComplete(boolean noMore) {
        // Clearing the flag here lets pullDirection accept new pulls again.
        mFooterRefreshing = false;
        mFooterProgress.setVisibility(GONE);
        // true sets mNoMore through noHaveValue and keeps the footer on screen. false hides it,
        // with its text reset for the next pull.
        if (noMore) {
            noHaveValue();
            mFooterView.setVisibility(VISIBLE);
        } else {
            mFooterText.setText(mNoMore ? R.string.view_no_more : R.string.view_pull_up);
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * 还有更多数据，可以继续上拉加载
     */
    public void showMoreValue() {
        // Only the flag and text change; a footer left visible by onFooterRefreshComplete(true)
        // stays until a later pull hides it.
        mNoMore = false;
        mFooterText.setText(R.string.view_pull_up);
    }

    /**
     * 没有更多数据了
     */
    public void noHaveValue() {
        mNoMore = true;
        mFooterProgress.setVisibility(GONE);
        mFooterText.setText(R.string.view_no_more);
    }

    /**
     * Replaces any earlier listener; with null, a refresh only shows the indicator.
     */
    public void setmOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setmOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    /**
     * 是否可以下拉刷新
     */
    public void setEnablePullTorefresh(boolean enable) {
        mEnablePullTorefresh = enable;
    }

    /**
     * 是否可以上拉加载更多
     */
    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        mEnablePullLoadMoreDataStatus = enable;
    }

    /**
     * Called once per release past the threshold at the top, with this view as the argument.
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
