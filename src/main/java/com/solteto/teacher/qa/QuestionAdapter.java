/*
 * Renders question summaries as list rows, recycling each row's views through a holder stored in
 * the view tag. getView copies one QuestionSummary into the holder's views, substituting a default
 * avatar, a hidden image or placeholder text where fields are missing. It then sets the status
 * badges according to the type string given at construction. The adapter keeps the caller's list
 * by reference, so refresh and add change that same list, and callers that change it directly must
 * still call notifyDataSetChanged.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.question.QuestionSummary;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    /**
     * Selects the badge scheme: "2" shows resolved, not-resolved or adopted; "1" shows
     * not-resolved or an ok mark; any other value sets no badge visibility.
     */
    private String type ;
    private Context context;
    private List<QuestionSummary> items;

    public QuestionAdapter(Context context, List<QuestionSummary> items,String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable per question.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder is built once; recycled rows reuse the holder from
        // the tag, which avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question, parent, false);
            convertView.setTag(new QuestionViewHolder(convertView));
        }
        QuestionViewHolder holder = (QuestionViewHolder) convertView.getTag();

        QuestionSummary item = items.get(position);
        if (item.getUpic() == null) {
            holder.userIcon.setImageResource(R.drawable.default_avatar_shadow);
        } else if (item.getUpic().isEmpty()) {
            holder.userIcon.setImageResource(R.drawable.default_avatar_shadow);
        } else {
            ImageLoader.getInstance().displayImage(item.getUpic(), holder.userIcon, CommonConfig.roundAvatarOptions);
        }
        // A pic value of null, "0" or empty hides the image; any other value shows it and loads it
        // through QaImageLoader.
        if (item.getPic() == null) {
            holder.icon.setVisibility(View.GONE);
        } else if ("0".equals(item.getPic())) {
            holder.icon.setVisibility(View.GONE);
        } else if (item.getPic().isEmpty()) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            QaImageLoader.getUtils().display(holder.icon, item.getPic());
        }
        if (item.getFull_name() == null) {
            holder.userName.setText("匿名");
        } else if (item.getFull_name().isEmpty()) {
            holder.userName.setText("匿名");
        } else {
            holder.userName.setText(item.getFull_name());
        }
        // Grade and subject are concatenated with no separator, and the placeholder is shown if
        // either one is missing.
        if (item.getGrade_name() != null && item.getSubject_name() != null) {
            holder.course.setText(item.getGrade_name() + item.getSubject_name());
        } else {
            holder.course.setText("暂无");
        }
        if (item.getIntegration() != null) {
            holder.reward.setText(item.getIntegration());
        }
        if (item.getContent() != null) {
            holder.description.setText(item.getContent());
        }
        // These fields are set only when present; unlike the detail screens, the browse and answer
        // counts are shown as given, without a suffix.
        if (item.getRead_num() != null) {
            holder.browse.setText(item.getRead_num());
        }
        if (item.getAnswer_num() != null) {
            holder.answer.setText(item.getAnswer_num());
        }
        if (item.getTime() != null) {
            // The list shows the full year-month-day date, unlike the answer screen's month-day
            // form.
            holder.time.setText(DateUtils.longToStringTime(item.getTime(),"yyyy-MM-dd HH:mm:ss"));
        }
        // For type "2", item type "0" shows not resolved; item type "1" shows resolved when
        // myadopt is "0" and the adopted icon when myadopt is "1". Other combinations change no
        // badge.
        if ("2".equals(type)){
            if ("0".equals(item.getType())){
                holder.notResolved.setVisibility(View.VISIBLE);
                holder.resolved.setVisibility(View.GONE);
                holder.adoptIcon.setVisibility(View.GONE);
            }else if ("1".equals(item.getType())){
                if ("0".equals(item.getMyadopt())){
                    holder.notResolved.setVisibility(View.GONE);
                    holder.resolved.setVisibility(View.VISIBLE);
                    holder.adoptIcon.setVisibility(View.GONE);
                }else if ("1".equals(item.getMyadopt())){
                    holder.notResolved.setVisibility(View.GONE);
                    holder.resolved.setVisibility(View.GONE);
                    holder.adoptIcon.setVisibility(View.VISIBLE);
                }
            }
        }else if ("1".equals(type)){
            // For type "1", only the not-resolved and ok views are switched; resolved and
            // adoptIcon are left alone.
            if ("0".equals(item.getType())){
                holder.notResolved.setVisibility(View.VISIBLE);
                holder.okText.setVisibility(View.GONE);
            }else if ("1".equals(item.getType())){
                holder.notResolved.setVisibility(View.GONE);
                holder.okText.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Replaces the contents of the held list; the list passed to the constructor is cleared as
     * well, since it is the same object.
     */
    public void refresh(List<QuestionSummary> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends a page to the held list and redraws.
     */
    public void add(List<QuestionSummary> list){
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's views so getView can fill them without looking them up again; all of them
     * come from R.layout.adapter_question.
     */
    class QuestionViewHolder {
        private ImageView userIcon;
        private TextView userName;
        private TextView course;
        private TextView description;
        private TextView browse;
        private TextView answer;
        private TextView resolved;
        private TextView notResolved;
        private TextView okText;
        private TextView reward;
        private TextView time;
        private ImageView icon;
        private final ImageView adoptIcon;

        public QuestionViewHolder(View view) {
            this.userIcon = (ImageView) view.findViewById(R.id.adapter_question_user_icon);
            this.icon = (ImageView) view.findViewById(R.id.adapter_question_icon);
            this.userName = (TextView) view.findViewById(R.id.adapter_question_user_name);
            this.course = (TextView) view.findViewById(R.id.adapter_question_course);
            this.reward = (TextView) view.findViewById(R.id.adapter_question_reward);
            this.description = (TextView) view.findViewById(R.id.adapter_question_description);
            this.browse = (TextView) view.findViewById(R.id.adapter_question_browse);
            this.answer = (TextView) view.findViewById(R.id.adapter_question_answer);
            this.time = (TextView) view.findViewById(R.id.adapter_question_time);
            this.resolved = (TextView) view.findViewById(R.id.adapter_question_resolved);
            this.notResolved = (TextView) view.findViewById(R.id.adapter_question_not_resolved);
            this.adoptIcon = (ImageView) view.findViewById(R.id.adapter_question_adopt);
            this.okText = (TextView) view.findViewById(R.id.adapter_question_ok);
        }
    }
}
