/*
 * Binder that holds the SplashADService given to it in a package-visible field.
 */
package unnamed;

import android.os.Binder;

import com.zenvivik.ylb.spashad.SplashADService;

public final class SplashAdBinder extends Binder {

    final SplashADService service;

    public SplashAdBinder(SplashADService service) {
        this.service = service;
    }

}
