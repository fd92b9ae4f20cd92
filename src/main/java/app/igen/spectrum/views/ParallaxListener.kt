/*
 * A marker interface with no members, used for parallax listener objects.
 */
package app.igen.spectrum.views

interface ParallaxListener
{
}
