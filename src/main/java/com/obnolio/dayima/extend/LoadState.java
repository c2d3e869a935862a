/*
 * Footer states of a paged list. Each state gives whether another page can be requested, whether
 * one is loading, and the footer text. NONE and PAGE_COMPLETE both allow more and share one text.
 * A failure and the end both stop automatic loading.
 */
package com.obnolio.dayima.extend;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * 分页列表加载状态
 */
public enum LoadState {
    NONE(true, false, R.string.load_more),
    PAGE_LOAGING(false, true, R.string.loading_more),
    PAGE_COMPLETE(true, false, R.string.load_more),
    PAGE_FAIL(false, false, R.string.load_fail_retry),
    TOTAL_COMPLETE(false, false, R.string.load_all_done);

    private final boolean more;
    private final boolean loading;
    private final int textId;

    private LoadState(boolean more, boolean loading, int textId) {
        this.more = more;
        this.loading = loading;
        this.textId = textId;
    }

    public boolean hasMore() {
        return more;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 底部提示文字
     */
    public CharSequence getText() {
        // Looked up at call time, so the text follows the current resources.
        return AppUtils.getStringById(textId);
    }
}
