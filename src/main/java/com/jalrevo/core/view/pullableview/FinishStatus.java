package com.jalrevo.core.view.pullableview;

/**
 * Description: 刷新状态 <br>
 */
public enum  FinishStatus {
    /**
     * Only NO_MORE changes the footer differently; SUCCESS and FAILED both end in DONE.
     */
    SUCCESS, // 成功
    FAILED,  // 失败
    NO_MORE, // 无更多内容
}
