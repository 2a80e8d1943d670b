/*
 * A search box that publishes its text in two ways. Every edit, and every search-key press when no
 * submit listener is set, goes into querySubject, which callers read through debouncedQuery. A set
 * OnSubmitQueryListener receives search-key submits directly instead. A close button appears only
 * while the text is non-blank and clears it when tapped. The stored click listener fires both when
 * the text field gains focus and when the close button is tapped.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.cyralin.app.extensions.StringExtsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import nl.jool.isic.R;

public final class SearchView extends FrameLayout {
    /**
     * A PublishSubject gives subscribers only values emitted after they subscribe, so earlier text
     * is not replayed.
     */
    private final PublishSubject<String> querySubject = PublishSubject.create();
    private EditText editText;
    private View.OnClickListener clickListener;
    private OnSubmitQueryListener submitListener;
    private ImageView closeButton;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        CharSequence hintText = null;

        inflate(getContext(), R.layout.view_search, this);

        editText = findViewById(R.id.search_view);
        closeButton = findViewById(R.id.close_search);

        if (attrs != null) {
            TypedArray a = getContext().getTheme()
                    .obtainStyledAttributes(attrs, com.cyralin.app.R.styleable.SearchView, 0, 0);
            try {
                // Index 2 of the SearchView styleable holds the hint; with no such attribute the
                // default search label is used.
                hintText = a.getText(2);
            } finally {
                a.recycle();
            }
        }

        if (hintText != null) {
            editText.setHint(hintText);
        } else {
            editText.setHint(R.string.label_menu_search);
        }

        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new SearchTextWatcher());
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String currentQuery = editText.getText().toString();
                    if (submitListener != null) {
                        submitListener.onSubmitQuery(currentQuery);
                    } else {
                        querySubject.onNext(currentQuery);
                    }
                    // Dropping focus means the next tap into the field is a new focus gain, which
                    // fires the click listener again.
                    editText.clearFocus();
                    return true;
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text runs the watcher, which emits an empty query and hides this
                // button; the click listener then receives the close button as its view.
                editText.setText("");
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Debounce drops each value that is followed by another within the timeout. With 300 ms, "a"
     * then "ab" typed 100 ms apart yield only "ab", delivered on the main thread.
     */
    public Observable<String> debouncedQuery(long timeout, TimeUnit unit) {
        return querySubject.debounce(timeout, unit).observeOn(AndroidSchedulers.mainThread());
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(@StringRes int resId) {
        editText.setHint(resId);
    }

    /**
     * The listener is not passed to the FrameLayout, so taps on the frame itself don't call it; it
     * runs on field focus and close-button taps.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnSubmitQueryListener(OnSubmitQueryListener listener) {
        submitListener = listener;
    }

    public void setText(@StringRes int text) {
        setText(getContext().getString(text));
    }

    @SuppressWarnings("WeakerAccess")
    public void setText(String text) {
        editText.setText(text);
        // The cursor moves to the end only for non-blank text; null text has no length to read.
        if (!StringExtsKt.isNullOrBlank(text)) {
            editText.setSelection(text.length());
        }
    }

    public interface OnSubmitQueryListener {
        void onSubmitQuery(String query);
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable context) {
            String currentText = context.toString();
            querySubject.onNext(currentText);
            closeButton.setVisibility(StringExtsKt.isNullOrBlank(currentText) ? View.GONE : View.VISIBLE);
        }
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }
    }
}
