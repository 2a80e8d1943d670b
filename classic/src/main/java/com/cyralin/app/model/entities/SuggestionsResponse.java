/*
 * Wraps a list of Suggestion objects for passing through a Parcel, and keeps the difference
 * between a null list and an empty one.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsResponse
    implements Parcelable
{

    public SuggestionsResponse()
    {
        // Starts with an empty list, so a fresh instance returns a non-null list from
        // getSuggestions.
        suggestions = new ArrayList<Suggestion>(0);
    }

    public SuggestionsResponse(List<Suggestion> suggestions)
    {
        // Keeps the given list reference itself, which may be null.
        this.suggestions = suggestions;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A leading flag byte records whether a list follows: 0 for null and 1 for a list, even an
        // empty one, which is read back as empty.
        if(suggestions == null)
            dest.writeByte((byte)0);
        else
        {
            dest.writeByte((byte)1);
            dest.writeList(suggestions);
        }
    }

    public List<Suggestion> getSuggestions()
    {
        return suggestions;
    }

    public void setSuggestions(List<Suggestion> suggestions)
    {
        this.suggestions = suggestions;
    }

    private SuggestionsResponse(Parcel in)
    {
        // The flag must be read before the list, matching the write order.
        if(in.readByte() == 1)
        {
            suggestions = new ArrayList();
            in.readList(suggestions, Suggestion.class.getClassLoader());
        } else
        {
            suggestions = null;
        }
    }

    private List<Suggestion> suggestions;
    public static final Creator<SuggestionsResponse> CREATOR = new Creator<SuggestionsResponse>() {

        public SuggestionsResponse createFromParcel(Parcel source)
        {
            return new SuggestionsResponse(source);
        }

        public SuggestionsResponse[] newArray(int size)
        {
            return new SuggestionsResponse[size];
        }

    }
;

}
