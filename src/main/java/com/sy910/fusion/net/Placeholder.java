/*
 * An empty package-private class with no fields or methods.
 */
package com.sy910.fusion.net;

class Placeholder {

}
