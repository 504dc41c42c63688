/*
 * Shows quizzes grouped into sections keyed by QuizState as a RecyclerView list, where each
 * section is a header row followed by its quiz rows. setContent flattens the ordered map into one
 * items list. getItemViewType, onCreateViewHolder and onBindViewHolder all read that list by
 * position. Each quiz holder that is created is remembered, so tick() can redraw the relative
 * times without rebinding. Row taps are pushed to clickObservable subscribers as the tapped
 * QuizInfo.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.quiz.QuizInfo;
import at.lanrotix.app.entity.quiz.QuizResult;
import at.lanrotix.app.ui.util.AutoFitTextView;
import at.lanrotix.app.ui.util.DisplayUtil;
import at.lanrotix.app.ui.util.TimeFormatUtil;
import at.lanrotix.app.util.DataUriUtil;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.data.TimeRange;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.PeriodFormatter;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.HeaderOrQuizViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(QuizListAdapter.class);
    public static final String SECTION_MANAGER_CONTENT = "content";

    /**
     * View type codes. getItemViewType returns one of them and onCreateViewHolder switches on it,
     * so both must use the same two values.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTENT = 1;

    /**
     * A PublishSubject is hot: a subscriber only receives taps made after it subscribed.
     */
    private final PublishSubject<QuizInfo> clickSubject = PublishSubject.create();
    /**
     * Gets every QuizViewHolder that onCreateViewHolder builds, and nothing is ever removed. tick
     * therefore refreshes recycled holders too, each with the quiz it was last bound to.
     */
    private final Set<QuizViewHolder> quizViewHolders = new HashSet<>();

    private final Context context;
    private Map<QuizState, List<QuizInfo>> sectionToQuizzes;
    /**
     * Flattened rows: for each section a HeaderItem, then its QuizItems, in map order. Starts
     * empty, so getItemCount is 0 before setContent.
     */
    private List<Item> items;

    public QuizListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public HeaderOrQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(context).inflate(R.layout.header_quiz, parent, false);
                return new HeaderViewHolder(view);
            }
            case VIEW_TYPE_CONTENT:
                View view = LayoutInflater.from(context).inflate(R.layout.row_quiz, parent, false);
                QuizViewHolder holder = new QuizViewHolder(view);
                // Registered here so later tick() calls reach this holder.
                quizViewHolders.add(holder);
                return holder;

            default:
                // getItemViewType only yields 0 or 1, so reaching this means the two methods
                // disagree.
                throw new UnexpectedDataException("Unmapped viewType: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(HeaderOrQuizViewHolder holder, int position) {
        // The holder kind matches the item because both come from isHeader at the same position. A
        // mismatch would fail the cast inside bindItem.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds items from scratch in the map's insertion order, and each item records the index of
     * its section's header. Example: ACTIVE with two quizzes and UPCOMING with none gives header
     * ACTIVE at 0, quizzes at 1 and 2, and header UPCOMING at 3. The UPCOMING header is marked
     * empty because its list is empty, but it still occupies a row.
     */
    public void setContent(LinkedHashMap<QuizState, List<QuizInfo>> sectionToQuizzes) {
        this.sectionToQuizzes = sectionToQuizzes;

        items = new ArrayList<>();

        for (QuizState section : sectionToQuizzes.keySet()) {
            List<QuizInfo> quizInfos = sectionToQuizzes.get(section);

            int sectionPosition = items.size();
            HeaderItem headerItem = new HeaderItem(sectionPosition, section, quizInfos.isEmpty());

            items.add(headerItem);

            List<QuizItem> quizItems = Stream.of(quizInfos)
                    .map(quizInfo -> new QuizItem(sectionPosition, quizInfo))
                    .collect(Collectors.toList());

            items.addAll(quizItems);
        }

        // Full reset of the list, with no per-item change notifications.
        notifyDataSetChanged();
    }

    /**
     * Re-renders each known holder's current quiz in place, so countdown texts move with the
     * clock. The items list is not changed.
     */
    public void tick() {
        for (QuizViewHolder holder : quizViewHolders) {
            holder.tick();
        }
    }

    public Observable<QuizInfo> clickObservable() {
        return clickSubject.asObservable();
    }

    /**
     * Base type of a list row. sectionFirstPosition is the index in items of the header that opens
     * the row's section.
     */
    private abstract class Item {

        private final int sectionFirstPosition;

        Item(int sectionFirstPosition) {
            this.sectionFirstPosition = sectionFirstPosition;
        }

        protected abstract boolean isHeader();
    }

    /**
     * empty is true when the section has no quizzes, and the header holder then hides its
     * container.
     */
    private class HeaderItem extends Item {

        private final QuizState section;
        private final boolean empty;

        private HeaderItem(int sectionFirstPosition, QuizState section, boolean empty) {
            super(sectionFirstPosition);
            this.section = section;
            this.empty = empty;
        }

        @Override
        protected boolean isHeader() {
            return true;
        }

    }

    private class QuizItem extends Item {

        private final QuizInfo quizInfo;

        private QuizItem(int sectionFirstPosition, QuizInfo quizInfo) {
            super(sectionFirstPosition);
            this.quizInfo = quizInfo;
        }

        @Override
        protected boolean isHeader() {
            return false;
        }
    }

    /**
     * Shared holder type so onBindViewHolder can hand any item to bindItem. Each subclass casts
     * the item to its own kind.
     */
    abstract class HeaderOrQuizViewHolder extends RecyclerView.ViewHolder {

        HeaderOrQuizViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(Item item);
    }

    class HeaderViewHolder extends HeaderOrQuizViewHolder {

        @BindView(R.id.header_quiz_container)
        ViewGroup container;

        @BindView(R.id.header_quiz_text)
        TextView text;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(Item item) {
            // The cast holds because getItemViewType reported a header at this position.
            HeaderItem headerItem = (HeaderItem) item;

            // An empty section keeps its header item but shows nothing. Both branches set the
            // visibility because recycled holders keep the previous state.
            if (headerItem.empty) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }

            int titleId;

            // Each QuizState value needs a title here. Any value not listed throws.
            switch (headerItem.section) {
                case ACTIVE:
                    titleId = R.string.quiz_state_active;
                    break;
                case UPCOMING:
                    titleId = R.string.quiz_state_upcoming;
                    break;
                case FINISHED:
                    titleId = R.string.quiz_state_finished;
                    break;
                case OVERDUE:
                    titleId = R.string.quiz_state_overdue;
                    break;

                default:
                    throw new UnexpectedDataException("Unmapped section: " + headerItem.section);
            }

            text.setText(titleId);
        }
    }

    class QuizViewHolder extends HeaderOrQuizViewHolder {

        @BindView(R.id.row_quiz_cover)
        ImageView cover;

        @BindView(R.id.row_quiz_title)
        TextView title;

        @BindView(R.id.row_quiz_course)
        TextView courseTitle;

        @BindView(R.id.row_quiz_result)
        ViewGroup result;

        @BindView(R.id.row_quiz_result_background)
        ImageView resultBackground;

        @BindView(R.id.row_quiz_result_text)
        AutoFitTextView resultText;

        @BindView(R.id.row_quiz_duration)
        TextView duration;

        @BindView(R.id.row_quiz_duration_icon)
        ImageView durationIcon;

        @BindView(R.id.row_quiz_start_time)
        TextView startTime;

        @BindView(R.id.row_quiz_container)
        ViewGroup container;

        /**
         * Absent until the first bindItem. While it is absent, refresh does nothing, so ticking an
         * unbound holder changes no views.
         */
        private Maybe<QuizInfo> currentItem = Maybe.absent();

        QuizViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The clock icon is built once per holder at 24dp square and reused for every quiz
            // bound to it.
            IconicsDrawable timeIcon = new IconicsDrawable(context, GoogleMaterial.Icon.gmd_access_time);
            timeIcon.setSizeXPx(DisplayUtil.dpToFullPx(24));
            timeIcon.setSizeYPx(DisplayUtil.dpToFullPx(24));

            durationIcon.setImageDrawable(timeIcon);

            // Tints the result background with the primary color. SRC_ATOP keeps the image's own
            // transparent areas.
            resultBackground.setColorFilter(
                    ContextCompat.getColor(context, R.color.primary),
                    PorterDuff.Mode.SRC_ATOP);

            resultText.setStringToFitTo("100");
        }

        void tick() {
            refresh();
        }

        /**
         * Recomputes the whole row from currentItem and the current time. It runs on bind and on
         * every tick, and because holders are recycled, every branch sets each view state it
         * touches.
         */
        private void refresh() {
            currentItem.ifPresent(quizInfo -> {

                // The listener captures this quizInfo, so it is set again on each refresh and
                // follows rebinding.
                container.setOnClickListener(view -> QuizListAdapter.this.clickSubject.onNext(quizInfo));

                // Decodes the quiz image from its data URI. If there is no image, or decoding
                // yields null, the course placeholder drawable is used.
                Drawable drawable = quizInfo.getImage()
                        .bind(dataUri -> Maybe.ofNullable(DataUriUtil.bitmapFromDataUri(dataUri)))
                        .<Drawable>map(bitmap -> new BitmapDrawable(QuizListAdapter.this.context.getResources(), bitmap))
                        .orElseCall(() -> ContextCompat.getDrawable(QuizListAdapter.this.context, R.drawable.course_placeholder));

                cover.setImageDrawable(drawable);

                // Closed quiz: the cover is whited out. With a result, the percentage replaces the
                // cover, and INVISIBLE keeps the cover's space. Without a result, the cover stays
                // visible.
                if (quizInfo.isClosed()) {
                    cover.setColorFilter(getWhiteoutFilter());

                    quizInfo.getResult().ifPresentOrElse(quizResult -> {
                        String resultString = QuizUIUtil.formatResultPercentage(quizResult.ratio());
                        resultText.setText(resultString);
                        result.setVisibility(View.VISIBLE);
                        cover.setVisibility(View.INVISIBLE);
                    }, () -> {
                        result.setVisibility(View.GONE);
                        cover.setVisibility(View.VISIBLE);
                    });

                } else if (quizInfo.hasBegun()) {
                    // A quiz that has begun and is not closed shows its cover unfiltered.
                    cover.setColorFilter(null);
                    cover.setVisibility(View.VISIBLE);
                    result.setVisibility(View.GONE);

                } else {
                    // A quiz that has not begun yet is whited out like a closed one, but never
                    // shows a result.
                    cover.setColorFilter(getWhiteoutFilter());
                    cover.setVisibility(View.VISIBLE);
                    result.setVisibility(View.GONE);
                }

                title.setText(quizInfo.getTitle());
                courseTitle.setText(quizInfo.getCourseTitle());

                String durationText = QuizUIUtil.formatQuizDuration(context, quizInfo.getDuration());
                duration.setText(durationText);

                PeriodFormatter dayHourMinuteSecondFormatter = TimeFormatUtil.dayHourMinuteSecondFormatter(context);

                // Both ranges start now, so untilEnd turns negative once the end time has passed.
                TimeRange untilStart = new TimeRange(DateTime.now(), quizInfo.getStartTime());
                TimeRange untilEnd = new TimeRange(DateTime.now(), quizInfo.getEndTime());

                String startTimeText;

                // A closed quiz shows when it ended: the start time plus the result's duration.
                // For example, a 10:00 start with a 25-minute duration gives 10:25, printed in the
                // coarse date format. Without a result the text is "???".
                if (quizInfo.isClosed()) {
                    startTimeText = quizInfo.getResult()
                            .map(QuizResult::getDuration)
                            .map(duration -> {
                                DateTime endTime = quizInfo.getStartTime().plus(duration);
                                String endDate = TimeFormatUtil.coarseDateFormatter(context).print(endTime);

                                return String.format(context.getString(R.string.row_quiz_ended_format), endDate);
                            })
                            .orElse("???");

                } else if (!quizInfo.hasBegun()) {
                    // Not started: shows the time left until the start.
                    String formattedStartIn = dayHourMinuteSecondFormatter.print(TimeFormatUtil.periodWithStandardDays(untilStart));
                    startTimeText = String.format(context.getString(R.string.row_quiz_starts_format), formattedStartIn);

                } else if (untilEnd.isNegative()) {
                    // Past its end but not closed: reversing the negative range gives the time
                    // elapsed since the end.
                    String formattedOverdueFormat = dayHourMinuteSecondFormatter.print(TimeFormatUtil.periodWithStandardDays(untilEnd.reverse()));
                    startTimeText = String.format(context.getString(R.string.row_quiz_overdue_format), formattedOverdueFormat);

                } else {
                    // Running and before its end: shows the time remaining until the end.
                    String formattedStartIn = dayHourMinuteSecondFormatter.print(TimeFormatUtil.periodWithStandardDays(untilEnd));
                    startTimeText = String.format(context.getString(R.string.row_quiz_remaining_format), formattedStartIn);
                }

                startTime.setText(startTimeText);
            });
        }

        @Override
        public void bindItem(Item item) {
            QuizItem quizItem = (QuizItem) item;
            // Only the quiz is kept. refresh reads it now and again on each later tick.
            currentItem = Maybe.of(quizItem.quizInfo);

            refresh();
        }

        private ColorFilter getGreyscaleFilter() {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            return new ColorMatrixColorFilter(colorMatrix);
        }

        /**
         * White at alpha 128 of 255 is drawn over the cover's opaque pixels, lightening it by
         * about half.
         */
        private ColorFilter getWhiteoutFilter() {
            return new PorterDuffColorFilter(
                    Color.argb(128, 255, 255, 255),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }
}
