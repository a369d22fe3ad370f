/*
 * Feeds the home screen's RecyclerView with one card per entry in homePage's card pack type list,
 * so position, view type and list index all coincide. onCreateViewHolder uses the type at that
 * index to pick a layout, holder class and click listener, and onBindViewHolder dispatches to a
 * bind method that fills the card from the matching homePage data. Each list-backed bind method
 * shows only the first element of its list and returns without touching the card when the list is
 * null or empty. The intimacy card switches between a weekly line chart and a tip picture. The
 * package's click listeners read context, listener and homePage straight from this adapter.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.activity.HomeFragment;
import com.zenbetec.upup.entry.Activity;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.HomePage.CardPackType;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Intimacy;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used here for inflation and for converting dp sizes, and also read by the package's click
     * listeners, which call startActivity on it.
     */
    final Context context;
    /**
     * Package-private so IntimacyClickListener can call showIntimacy on it when the intimacy card
     * is tapped.
     */
    HomeFragment listener;

    private LayoutInflater inflater;
    /**
     * Source of every card: its card pack type list fixes how many cards there are and their
     * order, and its per-type lists and week intimacy supply the card contents; click listeners
     * also read it when tapped.
     */
    HomePage homePage;
    /**
     * Indexed by the day-of-week numbers from Intimacy.getDayOfWeeks, so those values must lie in
     * 0..6, where 0 gives the first label.
     */
    private String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Line, circle and highlight color of the week chart; the fill and circle-hole colors in
     * buildWeekChartData repeat its six RGB digits behind an alpha byte, giving translucent shades
     * of it.
     */
    private int accentColor = Color.parseColor("#ff6160");

    public HomeCardAdapter(Context context, HomeFragment listener, HomePage homePage) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.homePage = homePage;
    }

    // every card position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Returning the position lets onCreateViewHolder treat viewType as an index into
        // getCardPackTypes, and RecyclerView never hands a holder made for one position to
        // another, since holders are pooled by type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType equals the adapter position (see getItemViewType), so this is the card type at
        // that position.
        CardPackType cardPackType = homePage.getCardPackTypes().get(viewType);
        // Intimacy and recommended-activity cards get their own click listeners here; the cards
        // built in the switch below share CardPackClickListener.
        if (cardPackType == CardPackType.WEEK_OF_INTIMACY) {
            View itemView = inflater.inflate(R.layout.item_intimacy, parent, false);
            holder = new IntimacyViewHolder(itemView);
            holder.itemView.setTag(CardPackType.WEEK_OF_INTIMACY);
            // A tap on the intimacy card goes to the hosting fragment instead of starting an
            // activity from here.
            holder.itemView.setOnClickListener(new IntimacyClickListener(this));
        } else if (cardPackType == CardPackType.RECOMMENDATION_ACTIVITIES) {
            View itemView = inflater.inflate(R.layout.item_home_activity, parent, false);
            holder = new RecommendActivityViewHolder(itemView);
            holder.itemView.setTag(CardPackType.RECOMMENDATION_ACTIVITIES);
            // This listener opens the first recommended activity, looking it up in homePage when
            // the card is tapped.
            holder.itemView.setOnClickListener(new RecommendActivityClickListener(this));
        } else {
            View view = null;
            switch (cardPackType) {
                case MY_TASKS:
                    view = inflater.inflate(R.layout.item_my_task, parent, false);
                    holder = new MyTaskViewHolder(view);
                    holder.itemView.setTag(CardPackType.MY_TASKS);
                    break;
                case TASK_TO_OTHERS:
                    view = inflater.inflate(R.layout.item_task_to_others, parent, false);
                    holder = new TaskToOthersViewHolder(view);
                    holder.itemView.setTag(CardPackType.TASK_TO_OTHERS);
                    break;
                case THE_NEW_IDEAS:
                    view = inflater.inflate(R.layout.item_new_idea, parent, false);
                    holder = new NewIdeaViewHolder(view);
                    holder.itemView.setTag(CardPackType.THE_NEW_IDEAS);
                    break;
                case RECOMMENDATION_ACTIVITIES:
                    view = inflater.inflate(R.layout.item_home_activity, parent, false);
                    holder = new RecommendActivityViewHolder(view);
                    holder.itemView.setTag(CardPackType.RECOMMENDATION_ACTIVITIES);
                    break;
                default:
                    break;
            }

            // Each card from the switch gets a listener that opens CardsActivity with this card's
            // type and the current homePage.
            holder.itemView.setOnClickListener(new CardPackClickListener(this, cardPackType));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One card per card pack type, so an empty type list shows no cards.
        return homePage.getCardPackTypes().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is the same index that chose the holder in onCreateViewHolder, so each bind
        // method's cast matches the holder class created for this type.
        CardPackType cardPackType = homePage.getCardPackTypes().get(position);

        switch (cardPackType) {
            case WEEK_OF_INTIMACY:
                bindIntimacy(holder);
                break;
            case MY_TASKS:
                bindMyTask(holder);
                break;
            case TASK_TO_OTHERS:
                bindTaskToOthers(holder);
                break;
            case THE_NEW_IDEAS:
                bindNewIdea(holder);
                break;
            case RECOMMENDATION_ACTIVITIES:
                bindRecommendActivity(holder);
                break;
            default:
                break;
        }

    }

    /**
     * Builds the chart data from homePage's week intimacy: one x label per day-of-week number and
     * one y entry per intimacy value, entry i placed at x index i. The two lists are walked
     * separately, so they must line up index by index. Example: dayOfWeeks [3, 4] and intimacy [5,
     * 8] give labels weekDayNames[3] and weekDayNames[4], with a point of 5 at x 0 and a point of
     * 8 at x 1.
     */
    private LineData buildWeekChartData() {
        Intimacy intimacy = homePage.getWeekOfIntimacy();

        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < intimacy.getDayOfWeeks().size(); i++) {
            // Each day number indexes weekDayNames directly, so a value outside 0..6 throws
            // ArrayIndexOutOfBoundsException.
            xValues.add(weekDayNames[intimacy.getDayOfWeeks().get(i)]);
        }

        ArrayList<Entry> yValues = new ArrayList<>();

        for (int i = 0; i < intimacy.getIntimacy().size(); i++) {
            // The second argument is the x index, which ties this value to the label added at the
            // same position i above.
            yValues.add(new Entry((float) intimacy.getIntimacy().get(i), i));
        }

        // create a dataset and style it
        LineDataSet set1 = new LineDataSet(yValues, "DataSet 1");
        // Draws the line as a smoothed cubic curve; an intensity of 0.2 sets how strongly it bends
        // between points.
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        // Circles are switched off, so the circle size and colors set below only show if circles
        // are turned back on.
        set1.setDrawCircles(false);
        set1.setLineWidth(1.0f);
        set1.setCircleSize(4.0f);
        set1.setColor(accentColor);
        set1.setCircleColor(accentColor);
        set1.setHighLightColor(accentColor);
        set1.setFillColor(Color.parseColor("#afff6160"));
        set1.setCircleColorHole(Color.parseColor("#4fff6160"));
        set1.setDrawHorizontalHighlightIndicator(false);
        // Fills the area under the curve with the translucent fill color.
        set1.setDrawFilled(true);

        // Pairs the x labels with the single dataset, so the label count should match the number
        // of x indexes used by the entries.
        LineData data = new LineData(xValues, set1);

        data.setValueTextSize(9f);
        // Value labels are hidden, so the 9f text size above only applies if they are enabled
        // again.
        data.setDrawValues(false);

        return data;
    }

    /**
     * Fills the intimacy card with the current user's avatar and name, then shows one of three
     * states. With no task created, the no-task picture shows and the chart and title are hidden.
     * A positive seventh intimacy value shows the chart. Otherwise the no-record picture shows and
     * the title stays visible. Each branch sets the visibility of all four views, so a rebound
     * card never keeps part of the state from an earlier bind.
     */
    private void bindIntimacy(RecyclerView.ViewHolder holder) {
        IntimacyViewHolder intimacyViewHolder = (IntimacyViewHolder) holder;
        // Avatar and name come from the static App.currentUser, not from homePage.
        ImageUtils.displayImageWithSpec(App.currentUser.getAvatar(), ImageWith.W200,
                intimacyViewHolder.avatarImage, R.drawable.def_avatar);

        intimacyViewHolder.nameView.setText(App.currentUser.getName());

        Intimacy weekOfIntimacy = homePage.getWeekOfIntimacy();

        if (!weekOfIntimacy.isHasCreateTask()) {
            intimacyViewHolder.chartContainer.setVisibility(View.GONE);
            intimacyViewHolder.titleView.setVisibility(View.GONE);
            intimacyViewHolder.tipImage.setVisibility(View.VISIBLE);
            intimacyViewHolder.slidImage.setVisibility(View.VISIBLE);
            intimacyViewHolder.tipImage.setImageResource(R.drawable.pic_intimacy_no_task);
        } else if (weekOfIntimacy.getIntimacy().get(6) > 0) {
            intimacyViewHolder.chartContainer.setVisibility(View.VISIBLE);
            intimacyViewHolder.titleView.setVisibility(View.VISIBLE);
            intimacyViewHolder.tipImage.setVisibility(View.GONE);
            intimacyViewHolder.slidImage.setVisibility(View.GONE);

            intimacyViewHolder.chartView.setData(buildWeekChartData());
            // Forces the chart to redraw with the data it was just given.
            intimacyViewHolder.chartView.invalidate();
        } else {
            intimacyViewHolder.chartContainer.setVisibility(View.GONE);
            intimacyViewHolder.titleView.setVisibility(View.VISIBLE);
            intimacyViewHolder.tipImage.setVisibility(View.VISIBLE);
            intimacyViewHolder.slidImage.setVisibility(View.VISIBLE);
            intimacyViewHolder.tipImage.setImageResource(R.drawable.pic_intimacy_no_record);
        }
    }

    /**
     * Shows the first of homePage's own tasks, taking title, text, execution guide and image from
     * the task's adopted idea. A null or empty list returns before any view is touched, so the
     * card keeps whatever the layout or an earlier bind left in it.
     */
    private void bindMyTask(RecyclerView.ViewHolder holder) {
        MyTaskViewHolder myTaskViewHolder = (MyTaskViewHolder) holder;
        List<Task> myTasks = homePage.getMyTasks();

        if (myTasks == null || myTasks.isEmpty())
            return;

        Task task = myTasks.get(0);

        myTaskViewHolder.titleView.setText(task.getIdeaAdopted().getTitle());
        myTaskViewHolder.textView.setText(task.getIdeaAdopted().getText());
        myTaskViewHolder.guideView.setText(task.getIdeaAdopted().getExecuteGuide());
        // The task's time string goes through parseDateTime and then formatDateTime, so it must be
        // in a form parseDateTime accepts.
        myTaskViewHolder.timeView.setText(DateUtils.formatDateTime(
                DateUtils.parseDateTime(task.getTime())));
        ImageUtils.displayImageWithSpec(task.getIdeaAdopted().getImage(), ImageWith.W300,
                myTaskViewHolder.imageView, R.drawable.def_avatar);
    }

    /**
     * Works like bindMyTask on the first task of getTaskToOthers, but shows no time, because
     * TaskToOthersViewHolder has no time view.
     */
    private void bindTaskToOthers(RecyclerView.ViewHolder holder) {
        TaskToOthersViewHolder taskToOthersViewHolder = (TaskToOthersViewHolder) holder;
        List<Task> taskToOthers = homePage.getTaskToOthers();

        if (taskToOthers == null || taskToOthers.isEmpty())
            return;

        Task task = taskToOthers.get(0);

        taskToOthersViewHolder.titleView.setText(task.getIdeaAdopted().getTitle());
        taskToOthersViewHolder.textView.setText(task.getIdeaAdopted().getText());
        taskToOthersViewHolder.guideView.setText(task.getIdeaAdopted().getExecuteGuide());

        ImageUtils.displayImageWithSpec(task.getIdeaAdopted().getImage(), ImageWith.W300,
                taskToOthersViewHolder.imageView, R.drawable.def_avatar);
    }

    /**
     * Fills a RecommendIdeaViewHolder from the first recommended idea, showing its record guide
     * instead of an execution guide, plus its playing count followed by a fixed suffix.
     */
    private void bindRecommendIdea(RecyclerView.ViewHolder holder) {
        RecommendIdeaViewHolder viewHolder = (RecommendIdeaViewHolder) holder;

        List<IdeaAdopted> recommendationIdeas = homePage.getRecommendationIdeas();

        if (recommendationIdeas == null || recommendationIdeas.isEmpty())
            return;

        IdeaAdopted ideaAdopted = recommendationIdeas.get(0);

        viewHolder.titleView.setText(ideaAdopted.getTitle());
        viewHolder.textView.setText(ideaAdopted.getText());
        viewHolder.guideView.setText(ideaAdopted.getRecordGuide());
        // String concatenation builds the label, so a count of 12 is shown as "12人领取".
        viewHolder.playingCountView.setText(ideaAdopted.getPlayingCount() + "人领取");
        ImageUtils.displayImageWithSpec(ideaAdopted.getImage(), ImageWith.W300,
                viewHolder.imageView, R.drawable.def_avatar);
    }

    /**
     * Shows the first new idea: its text, image and creation time, its author's avatar and name,
     * and a badge whose visibility depends on the idea's up bonus.
     */
    private void bindNewIdea(RecyclerView.ViewHolder holder) {
        NewIdeaViewHolder viewHolder = (NewIdeaViewHolder) holder;
        List<Idea> theNewIdeas = homePage.getTheNewIdeas();

        if (theNewIdeas == null || theNewIdeas.isEmpty())
            return;

        Idea idea = theNewIdeas.get(0);

        viewHolder.textView.setText(idea.getText());
        ImageUtils.displayImageWithSpec(idea.getImage(), ImageWith.W300,
                viewHolder.imageView, R.drawable.def_avatar);
        viewHolder.timeView.setText(DateUtils.formatDateTime(
                DateUtils.parseDateTime(idea.getCreateTime())));

        // The idea must carry a non-null user, because avatar and name are read from it directly.
        User user = idea.getUser();

        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, viewHolder.avatarImage,
                R.drawable.def_avatar);
        viewHolder.userNameView.setText(user.getName());

        // compareTo ignores scale, so 0 and 0.00 both count as zero and hide the badge, while only
        // a strictly positive bonus such as 0.01 shows it. The bonus must be non-null.
        if (idea.getUpBonus().compareTo(BigDecimal.ZERO) <= 0) {
            viewHolder.authedImage.setVisibility(View.GONE);
        } else {
            viewHolder.authedImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a FriendsPlayingViewHolder from the first friends-playing idea, then rebuilds its row
     * of player avatars: up to four round 30dp images spaced 10dp apart.
     */
    private void bindFriendsPlaying(RecyclerView.ViewHolder holder) {
        FriendsPlayingViewHolder viewHolder = (FriendsPlayingViewHolder) holder;

        List<IdeaAdopted> friendsPlaying = homePage.getFriendsPlaying();

        if (friendsPlaying == null || friendsPlaying.isEmpty())
            return;

        IdeaAdopted ideaAdopted = friendsPlaying.get(0);

        viewHolder.titleView.setText(ideaAdopted.getTitle());
        viewHolder.textView.setText(ideaAdopted.getText());
        viewHolder.guideView.setText(ideaAdopted.getRecordGuide());

        ImageUtils.displayImageWithSpec(ideaAdopted.getImage(), ImageWith.W300,
                viewHolder.imageView, R.drawable.def_avatar);

        // Clears avatars left by any earlier bind; without this, every rebind would append more
        // images to the row.
        viewHolder.playersLayout.removeAllViews();

        for (int i = 0; i < ideaAdopted.getPlayingUsers().size(); i++) {
            User user = ideaAdopted.getPlayingUsers().get(i);
            RoundedImageView imageView = new RoundedImageView(context);
            // Adding the view first lets the LinearLayout give it default
            // LinearLayout.LayoutParams, which the next line casts and edits; a new view that has
            // not been added returns null from getLayoutParams.
            viewHolder.playersLayout.addView(imageView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = params.height = ScreenUtil.dpToPx(context, 30.0f);
            // Only avatars after the first get a left margin, so the row starts flush. Example:
            // three users get margins of 0, 10dp and 10dp.
            if (i != 0) {
                params.leftMargin = ScreenUtil.dpToPx(context, 10.0f);
            }

            ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100,
                    imageView, R.drawable.def_avatar);

            // show at most four player avatars
            if (i == 3) {
                // The break comes after index 3 has been added, so seven players yield only
                // avatars 0 through 3.
                break;
            }
        }

    }

    /**
     * Loads the first recommended activity's cover at the W750 spec into the card's single image;
     * RecommendActivityClickListener later opens that same first activity.
     */
    private void bindRecommendActivity(RecyclerView.ViewHolder holder) {
        RecommendActivityViewHolder recommendActivityViewHolder = (RecommendActivityViewHolder) holder;
        List<Activity> recommendationActivities = homePage.getRecommendationActivities();
        if (recommendationActivities == null || recommendationActivities.isEmpty())
            return;

        ImageUtils.displayImageWithSpec(recommendationActivities.get(0).getCover(),
                ImageWith.W750, recommendActivityViewHolder.avatarImage,
                R.drawable.def_avatar);
    }

    /**
     * Looks up the task card's image, title, text, guide and time views once, when the holder is
     * created, so binding only has to set their contents.
     */
    public static class MyTaskViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView textView;
        private TextView guideView;
        private TextView timeView;

        public MyTaskViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_item_iv_image);
            titleView = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            textView = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guideView = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
            timeView = (TextView) itemView.findViewById(R.id.home_item_tv_time);
        }
    }

    /**
     * Same lookups as MyTaskViewHolder, but without a time view.
     */
    public static class TaskToOthersViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView textView;
        private TextView guideView;

        public TaskToOthersViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_item_iv_image);
            titleView = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            textView = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guideView = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
        }
    }

    /**
     * Holds the recommended-idea card's views: image, title, text and guide lookups like the task
     * cards, plus a playing-count text.
     */
    public static class RecommendIdeaViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView textView;
        private TextView guideView;
        private TextView playingCountView;

        public RecommendIdeaViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_item_iv_image);
            titleView = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            textView = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guideView = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
            playingCountView = (TextView)itemView.findViewById(R.id.home_item_tv_playing_count);
        }
    }

    /**
     * Holds the new-idea card's views: the idea's image and text, its author's avatar and name,
     * the time, an ornament view and the badge toggled by the up bonus.
     */
    public static class NewIdeaViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;
        private TextView textView;
        private RoundedImageView avatarImage;
        private TextView userNameView;
        private TextView timeView;
        private View ornamentsView;
        private ImageView authedImage;

        public NewIdeaViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.home_item_iv_image);
            textView = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            avatarImage = (RoundedImageView) itemView.findViewById(R.id.home_item_iv_user_avatar);
            userNameView = (TextView) itemView.findViewById(R.id.home_item_tv_user_name);
            timeView = (TextView) itemView.findViewById(R.id.home_item_tv_time);
            ornamentsView = itemView.findViewById(R.id.home_item_view_ornaments);
            authedImage = (ImageView) itemView.findViewById(R.id.home_idea_iv_authed);
        }
    }

    /**
     * Holds the friends-playing card's views; playersLayout is the LinearLayout that
     * bindFriendsPlaying empties and refills with avatar images.
     */
    public static class FriendsPlayingViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private LinearLayout playersLayout;
        private TextView textView;
        private TextView guideView;

        public FriendsPlayingViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_item_iv_image);
            titleView = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            textView = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guideView = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
            playersLayout = (LinearLayout) itemView.findViewById(R.id.home_item_ll_player);
        }
    }

    /**
     * Holds the single image that shows the recommended activity's cover.
     */
    public static class RecommendActivityViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView avatarImage;

        public RecommendActivityViewHolder(View itemView) {
            super(itemView);
            avatarImage = (RoundedImageView) itemView.findViewById(R.id.home_activity_iv_image);
        }
    }

    /**
     * Holds the intimacy card's views and configures the line chart once, at creation: no touch,
     * drag, scale or highlight, no right axis or legend, and a left axis that draws grid lines but
     * no labels.
     */
    public static class IntimacyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView avatarImage;
        private TextView nameView;
        private TextView titleView;
        private LineChart chartView;
        private View chartContainer;
        private ImageView tipImage;
        private ImageView slidImage;

        public IntimacyViewHolder(View itemView) {
            super(itemView);

            avatarImage = (RoundedImageView) itemView.findViewById(R.id.intimacy_iv_user_avatar);
            nameView = (TextView) itemView.findViewById(R.id.intimacy_tv_user_name);
            titleView = (TextView) itemView.findViewById(R.id.intimacy_tv_title);
            chartView = (LineChart) itemView.findViewById(R.id.intimacy_chart_show);
            chartContainer = itemView.findViewById(R.id.intimacy_view_chart);
            tipImage = (ImageView) itemView.findViewById(R.id.intimacy_iv_tip);
            slidImage = (ImageView) itemView.findViewById(R.id.intimacy_iv_slid);

            chartView.setDescription("");
            chartView.setBackgroundColor(Color.WHITE);


            chartView.setHighlightEnabled(false);

            // disable touch gestures
            chartView.setTouchEnabled(false);

            // disable scaling and dragging
            chartView.setDragEnabled(false);
            chartView.setScaleEnabled(false);

            // if disabled, scaling can be done on x- and y-axis separately
            chartView.setPinchZoom(false);
            chartView.setDrawGridBackground(false);

            XAxis xAxis = chartView.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);

            xAxis.setTextColor(Color.parseColor("#b5b5b5"));

            YAxis rightAxis = chartView.getAxisRight();
            rightAxis.setEnabled(false);

            YAxis leftAxis = chartView.getAxisLeft();
            // Forcing exactly six labels gives six evenly spaced grid lines, even though the
            // labels themselves are hidden below.
            leftAxis.setLabelCount(6, true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(Color.parseColor("#dddddd"));
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLabels(false);

            chartView.getLegend().setEnabled(false);
        }
    }
}
