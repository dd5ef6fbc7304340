// Stand-in for Gionee's game SDK: the corner where the floating box first shows.
package com.gionee.gsp;

public enum GnEFloatingBoxPositionModel {
    LEFT_TOP
}
