/*
 * Names the two camera directions, back and front, as constants.
 */
package com.quavitia.frame.dept.scan.camera.open;

public enum CameraFacing {
  BACK,
  FRONT
}
