/*
 * Runs on the thread pool and only posts messages to the owner's handler: a title refresh delayed
 * by 2000 ms, a day count in arg1, and the greeting text as obj for the tips view.
 */
package com.obnolio.dayima.activity.index2.change;

import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.activity.index2.TopChanger;

final class TopSimpleRefreshTask implements Runnable {

    final TopSimple owner;

    TopSimpleRefreshTask(TopSimple topSimple) {
        this.owner = topSimple;
    }

    @Override
    public final void run() {

        // 更新头部
        owner.messageHandler.sendEmptyMessageDelayed(R.id.today_period_title, 2000);
        // 距离下次月经
        Message removeTime = new Message();
        // If this count is 0, the handler reaches case 0 and changes nothing.
        removeTime.arg1 = CycleAnalyzer.getDaysToOvulation();
        owner.messageHandler.sendMessage(removeTime);
        // 小贴士
        owner.getContext();
        owner.messageHandler.obtainMessage(R.id.index2_page_understand_tips, TopChanger.buildGreeting()).sendToTarget();
    }
}
