/*
 * Shows a single forum or vote reply that was opened from a notification. It fills in the nick and
 * time from the intent, sets up a reply button, and fetches the reply body from the server. The
 * request goes to the topic or the vote endpoint, chosen by the "type" extra, and
 * TopicReplyCallback handles the result.
 */
package com.obnolio.dayima.activity.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.JsonRequestTask;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReplyDetailActivity extends Main{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.menu_forum_4));
		Intent intent = getIntent();
		if (intent != null)  {
			String nick   = intent.getStringExtra("nick");
			String time   = intent.getStringExtra("time");
			String replyid= intent.getStringExtra("replyid") ;
			String type   = intent.getStringExtra("type") ;
			String floor  = intent.getStringExtra("floor") ;
			String topicid= intent.getStringExtra("topicid") ;
			String title  = intent.getStringExtra("title") ;
			
			// Six extras are required, and if any one is null the screen stays empty. "type" is
			// not checked here: a null or unknown type still shows the reply button, but no
			// content request is made.
			if (nick != null && time != null && replyid != null && floor != null && topicid != null && title != null) {
				
				((TextView)findViewById(R.id.reply_nick)).setText(nick);
				((TextView)findViewById(R.id.online_footer)).setText(time);
				
				// The request sends only the reply id, as the "id" parameter.
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("id", replyid));
				
				getOKButton().setVisibility(View.VISIBLE);
				getOKButton().setText(AppUtils.getStringById(R.string.btn_reply));
				getOKButton().setOnClickListener(new ReplyOkClickListener(this, type, floor, topicid, replyid, title , nick));
				
				// Calling equals on the literal handles a null type without an exception.
				if ("topic_reply".equals(type)) {		
					new JsonRequestTask(new TopicReplyCallback(this)).execute("topic", "gettopiccontentbyid", params);
				} else if ("vote_reply".equals(type)) {		
					new JsonRequestTask(new TopicReplyCallback(this)).execute("vote", "getreplycontentbyid", params);
				}

			}

		}
	}
}
