/*
 * An empty base type, so canShowAd can take any kind of show parameters.
 */
package ir.tapsell.plus.model.show;

public class ShowParameter {
}
