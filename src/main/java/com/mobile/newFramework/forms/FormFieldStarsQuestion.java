/*
 * Holds one star-rating question, the star value read from the JSON key "stars" and its question
 * text, and carries it between Android components as a Parcelable. The Parcel constructor must
 * read fields in the same order writeToParcel writes them: star first, then question.
 */
package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormFieldStarsQuestion
    implements Parcelable
{

    private FormFieldStarsQuestion(Parcel parcel)
    {
        star = parcel.readInt();
        question = parcel.readString();
    }


    public String getQuestion()
    {
        return question;
    }

    public int getStar()
    {
        return star;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(star);
        parcel.writeString(question);
    }

    public FormFieldStarsQuestion()
    {
    }

    /**
     * Assigned in the static block below, and used by Android to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FormFieldStarsQuestion> CREATOR;
    @SerializedName("stars")
    @Expose
    private int star;
    @SerializedName("question")
    @Expose
    private String question;

    static 
    {
        CREATOR = new Parcelable.Creator<FormFieldStarsQuestion>() {

            public FormFieldStarsQuestion createFromParcel(Parcel parcel)
            {
                return new FormFieldStarsQuestion(parcel);
            }

            public FormFieldStarsQuestion[] newArray(int i)
            {
                return new FormFieldStarsQuestion[i];
            }

        };
    }
}
