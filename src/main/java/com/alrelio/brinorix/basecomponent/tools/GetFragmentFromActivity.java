/*
 * Single-method interface through which an implementer hands out a Fragment instance.
 */
package com.alrelio.brinorix.basecomponent.tools;

import androidx.fragment.app.Fragment;

public interface GetFragmentFromActivity {
    Fragment getFragmentService();
}
