package com.xd.miyun360.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevo.core.fragment.BaseFragment;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.MineFriendRequest;
import com.xd.miyun360.activity.MinePinglun;
import com.xd.miyun360.activity.MineTidaoActivity;
import com.xd.miyun360.bean.MessageListBean;
import com.xd.miyun360.bean.SystemMessage;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class MessageSystemFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout message_tidao,message_pinglun,message_shenqing;
    private TextView tv_mention_me,tv_comment_me,tv_join_me;

    @Override
    protected View onCreateView(LayoutInflater layoutInflater) {
        view =layoutInflater.inflate(R.layout.minemessage,null);
        initview(view);
        List<MessageListBean> messageListBeans = (List<MessageListBean>)getArguments().getSerializable("list");
        initData(messageListBeans);
        return view;
    }

    @Override
    public void reStoreData() {

    }

    @Override
    public void resetData() {

    }

    @Override
    public void clearData() {

    }

    private void initview(View view){
        message_tidao = (LinearLayout) findViewById(R.id.message_tidao);
        message_pinglun = (LinearLayout) findViewById(R.id.message_pinglun);
        message_shenqing = (LinearLayout) findViewById(R.id.message_shenqing);
        tv_mention_me = (TextView) findViewById(R.id.tv_mention_me);
        tv_comment_me = (TextView) findViewById(R.id.tv_comment_me);
        tv_join_me = (TextView) findViewById(R.id.tv_join_me);
        message_tidao.setOnClickListener(this);
        message_pinglun.setOnClickListener(this);
        message_shenqing.setOnClickListener(this);
    }

    private void initData(List<MessageListBean> messageListBeans){
        FinalDb db = FinalDb.create(getActivity());
        List<SystemMessage> mentionmessages = db.findAllByWhere(SystemMessage.class, "isShow=1 and type=1");
        int mentionNum = 0;
        if ((!mentionmessages.isEmpty()) & (mentionmessages.size() > 0)) {
            mentionNum = mentionmessages.size();
        }
        if(mentionNum>0){
            tv_mention_me.setText(mentionNum+"");
            tv_mention_me.setVisibility(View.VISIBLE);
        }
        List<SystemMessage> commentmessages = db.findAllByWhere(SystemMessage.class, "isShow=1 and type=0");
        int commentNum = 0;
        if ((!commentmessages.isEmpty()) & (commentmessages.size() > 0)) {
            commentNum = commentmessages.size();
        }
        if(commentNum>0){
            tv_comment_me.setText(commentNum+"");
            tv_comment_me.setVisibility(View.VISIBLE);
        }
        if(messageListBeans != null){
            if(messageListBeans.get(2).getCount() != 0){
                tv_join_me.setText(messageListBeans.get(2).getCount()+"");
                tv_join_me.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        FinalDb db = FinalDb.create(getActivity());
        switch (view.getId()){
            case R.id.message_tidao:
                List<SystemMessage> mentionmessages = db.findAllByWhere(SystemMessage.class, "isShow=1 and type=1");
                for (int i = 0; i < mentionmessages.size(); i++) {
                    SystemMessage systemMessage = mentionmessages.get(i);
                    systemMessage.setIsShow(0);
                    db.update(systemMessage);
                }
                intent.setClass(getActivity(), MineTidaoActivity.class);
                startActivity(intent);
                break;
            case R.id.message_pinglun:
                List<SystemMessage> commentmessages = db.findAllByWhere(SystemMessage.class, "isShow=1 and type=0");
                for (int i = 0; i < commentmessages.size(); i++) {
                    SystemMessage systemMessage = commentmessages.get(i);
                    systemMessage.setIsShow(0);
                    db.update(systemMessage);
                }
                intent.setClass(getActivity(), MinePinglun.class);
                startActivity(intent);
                break;
            case R.id.message_shenqing:
                intent.setClass(getActivity(), MineFriendRequest.class);
                startActivity(intent);
                break;
        }
    }
}
