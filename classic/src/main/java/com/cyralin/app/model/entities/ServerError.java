/*
 * Carries an error reported by a server, filled by Gson from the JSON keys httpCode, errorCode,
 * message and data, or built directly through the constructors. The int constants give names to
 * specific code values. All fields except the HTTP code have setters, so that code is set only by
 * a constructor or by deserialization.
 */
package com.cyralin.app.model.entities;

import com.google.gson.annotations.SerializedName;

public class ServerError
{
    /**
     * ERROR_ITEM_NOT_FOUND and BUSINESSS_ERROR are positive; apart from ERROR_NOT_DEFINED, every
     * other named code is negative.
     */
    public static final int ERROR_ITEM_NOT_FOUND = 404;
    public static final int BUSINESSS_ERROR = 422;
    public static final int ERROR_CARD_ALREADY_ATTACHED_WITH_ACTIVE_PROFILE = -148;
    public static final int ERROR_CARD_ALREADY_ATTACHED_WITH_INACTIVE_PROFILE = -147;
    public static final int ERROR_CARD_ALREADY_ATTACHED_WITH_PENDING_PROFILE = -149;
    public static final int ERROR_CARD_VERIFICATION_SERVICE = -3000;
    /**
     * Equals 0, the value mErrorCode keeps when neither a constructor nor the JSON supplies an
     * error code, since an int field defaults to 0.
     */
    public static final int ERROR_NOT_DEFINED = 0;
    public static final int ERROR_CARD_NOT_EXIST = -150;
    public static final int ERROR_CARD_NUMBER_INVALID = -151;
    public static final int ERROR_CARD_VALIDITY_NOT_STARTED = -153;
    public static final int ERROR_CARD_NAME_NOT_EXIST = -154;
    public static final int ERROR_CARD_NAME_UNMATCHED = -155;
    public static final int ERROR_DOB_NOT_MATCHED = -156;
    public static final int ERROR_SIGN_UP_CARD_EXPIRED = -158;
    public static final int GOOGLE_VISION_INVALID_PHOTO = -159;
    public static final int GOOGLE_VISION_ERROR = -160;
    public static final int ERROR_UPLOAD_PHOTO = -162;
    public static final int GOOGLE_VISION_MULTI_FACE = -163;
    public static final int GOOGLE_VISION_CONFIDENCE = -164;
    public static final int GOOGLE_VISION_HEADWEAR = -165;
    public static final int GOOGLE_VISION_ROLL_TILT_PAN = -166;
    public static final int GOOGLE_VISION_FACE_BOUNDING = -167;
    public static final int GOOGLE_VISION_BLACK_AND_WHITE = -168;
    public static final int GOOGLE_VISION_SAFE_SEARCH = -169;
    public static final int GOOGLE_VISION_SUNGLASSES = -170;
    public static final int ERROR_EMAIL_TAKEN = -100;
    public static final int ERROR_EMAIL_INVALID = -101;
    public static final int ERROR_SIGN_UP_TAKEN_NOT_ACTIVE = -102;
    public static final int ERROR_SIGN_IN_TAKEN_NOT_ACTIVE = -103;
    public static final int ERROR_CONFIRMATION_PASSWORD_INVALID = -104;
    public static final int ERROR_UNABLE_TO_ISSUE_BENEFIT = -180;
    public static final int ERROR_VOUCHER_ALREADY_EXCEED_LIMIT_FOR_CURRENT_USER = -181;
    public static final int ERROR_NO_MORE_FREE_VOUCHER = -182;
    public static final int ERROR_VERIFICATION_NOT_VALID = -183;
    public static final int ERROR_VERIFICATION_ID_NOT_EXIST = -184;
    public static final int ERROR_VERIFICATION_ACCESS_KEY_IS_INVALID = -185;
    /**
     * Gson matches these JSON keys to the m-prefixed fields; a key missing from the response
     * leaves its field at its default, 0 or null.
     */
    @SerializedName("httpCode")
    private int mHttpCode;
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private ErrorData mData;

    public ServerError()
    {
    }

    /**
     * Leaves mData null, so getData returns null until setData is called.
     */
    public ServerError(int httpCode, int errorCode, String message)
    {
        mHttpCode = httpCode;
        mErrorCode = errorCode;
        mMessage = message;
    }

    /**
     * Leaves mHttpCode at 0 and mData null.
     */
    public ServerError(int errorCode, String message)
    {
        mErrorCode = errorCode;
        mMessage = message;
    }

    /**
     * The parameters shadow the fields, hence the explicit this qualifiers.
     */
    public ServerError(int mHttpCode, int mErrorCode, String mMessage, ErrorData mData)
    {
        this.mHttpCode = mHttpCode;
        this.mErrorCode = mErrorCode;
        this.mMessage = mMessage;
        this.mData = mData;
    }

    public ErrorData getData()
    {
        return mData;
    }

    public int getErrorCode()
    {
        return mErrorCode;
    }

    public int getHttpCode()
    {
        return mHttpCode;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public void setData(ErrorData data)
    {
        mData = data;
    }

    public void setErrorCode(int errorCode)
    {
        mErrorCode = errorCode;
    }

    public void setMessage(String message)
    {
        mMessage = message;
    }
}
