/*
 * Binder that carries the ExtractionForegroundService it was created with in its public service
 * field.
 */
package app.oblanex;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionBinder extends Binder
{
    public final ExtractionForegroundService service;

    public ExtractionBinder(ExtractionForegroundService service)
    {
        super();
        this.service = service;
    }
}
