/*
 * Subclass of ImageModule that declares no members of its own.
 */
package com.seltatix.drabelio.android.common.svg;

import image.ImageModule;

public class SvgModule extends ImageModule{

}
