/*
 * Builds a list of identical return-reason forms, all from the same JSON. initialize(JsonObject)
 * keeps the JSON and adds the first form, and generateForms then adds the rest. Because of this,
 * initialize must run before generateForms.
 */
package com.mobile.newFramework.forms;

import com.google.gson.JsonObject;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

import org.json.JSONException;

public class ReturnReasonForm extends ArrayList<Form> implements IJSONSerializable {

    private JsonObject mJson;

    /**
     * Adds reasonsSize - 1 forms, because initialize already added one. For example, with
     * reasonsSize 3 the loop runs for i = 3 and i = 2, giving 3 forms in total. A value of 1 or
     * less adds nothing.
     */
    public void generateForms(int reasonsSize) throws JSONException {
        for (int i = reasonsSize; i > 1; i--) {
            Form form = new Form();
            form.initialize(mJson);
            this.add(form);
        }

        //Once we have finished generating the Forms, we can trash the JSON Reference
        mJson = null;
    }

    @Override
    public boolean initialize(JsonObject json) {
        this.mJson = json;
        Form form = new Form();
        form.initialize(mJson);
        this.add(form);

        return true;
    }

    @Override
    public boolean initialize() {
        return false;
    }

}
