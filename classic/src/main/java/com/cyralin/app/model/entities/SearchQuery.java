/*
 * Pairs a free-text query with an optional category, either of which may be null, and can be
 * passed through a Parcel. Equality and hashing use both fields, so two instances with the same
 * text and category match.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple model which hold user search query and category filter
 */
public class SearchQuery
    implements Parcelable
{

    public SearchQuery()
    {
    }

    public SearchQuery(String query)
    {
        this.query = query;
    }

    public SearchQuery(Category category)
    {
        this.category = category;
    }

    public SearchQuery(String query, Category category)
    {
        this.query = query;
        this.category = category;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o == null || SearchQuery.class != o.getClass())
            return false;

        SearchQuery that = (SearchQuery)o;

        // A null query equals only another null query; new SearchQuery("tea") equals new
        // SearchQuery("tea", null) because both categories are null.
        if(query != null ? !query.equals(that.query) : that.query != null)
            return false;
        // The double negation yields true when the categories are both null or equal.
        return !(category != null ? !category.equals(that.category) : that.category != null);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(query);
        // writeValue tags the value with its kind, so a null category is restored as null by
        // readValue.
        dest.writeValue(category);
    }

    public Category getCategory()
    {
        return category;
    }

    public String getQuery()
    {
        return query;
    }

    @Override
    public int hashCode()
    {
        int result = query != null ? query.hashCode() : 0;
        // The result is 31 times the query hash plus the category hash, so 0 when both are null. A
        // setter call changes this value, so an instance should not be changed while it is a key
        // in a hash-based collection.
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }

    public void setCategory(Category category)
    {
        this.category = category;
    }

    public void setQuery(String query)
    {
        this.query = query;
    }

    private SearchQuery(Parcel in)
    {
        query = in.readString();
        category = (Category)in.readValue(Category.class.getClassLoader());
    }

    private String query;
    private Category category;
    public static final Creator<SearchQuery> CREATOR = new Creator<SearchQuery>() {

        public SearchQuery createFromParcel(Parcel source)
        {
            return new SearchQuery(source);
        }

        public SearchQuery[] newArray(int size)
        {
            return new SearchQuery[size];
        }
    }
;

}
