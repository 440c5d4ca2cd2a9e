/*
 * Waits for a location fix whose type code is one of three accepted values and whose coordinates
 * are both non-zero. On such a fix it stops the shared location client. It then copies the fix
 * onto every photo still lacking coordinates and hands the location to GpsService's handler as
 * message 0.
 */
package com.elroza.carapp.service;

import logging.core.AppLogger;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;

import java.util.List;

public class GpsLocationListener implements BDLocationListener {
	final GpsService service;
	
	public GpsLocationListener(GpsService service) {
		this.service = service;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			// Locking on GpsService.class makes overlapping callbacks of this listener run one at
			// a time.
			synchronized (GpsService.class) {
				AppLogger.log("GpsService time:" + location.getTime() + " error code:" + location.getLocType()
						+ " latitude:" + location.getLatitude() + " longitude:" + location.getLongitude()
						+ " radius:" + location.getRadius() + " address:" + location.getAddrStr());
				if ((location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 65)
					&& location.getLatitude() != 0 && location.getLongitude() != 0) {
					// The isStarted check skips the stop when the client was never created or is
					// already stopped. Otherwise this listener is unregistered after its first
					// accepted fix.
					if (service.locationClient != null && service.locationClient.isStarted()) {
						service.locationClient.stop();
						service.locationClient.unRegisterLocationListener(this);
					}
					// A photo qualifies when either coordinate is exactly 0.0, the same value the
					// check above treats as no fix. State 1 then marks it for UploadService, which
					// lists photos in state 1.
					List<Photo> photos = DaoManager.photoDao.queryBuilder().whereOr(
							PhotoDao.Properties.Latitude.eq(0.0),
							PhotoDao.Properties.Longitude.eq(0.0)).list();
					for (Photo photo : photos) {
						photo.setLatitude(location.getLatitude());
						photo.setLongitude(location.getLongitude());
						photo.setAddress(location.getAddrStr());
						photo.setGpsTime(location.getTime());
						photo.setState(1);
					}
					DaoManager.photoDao.updateInTx(photos);
					AppLogger.log("GpsService update rows " + photos.size());
					// Message 0 carries the BDLocation as obj; GpsMessageCallback casts it back.
					service.handler.sendMessage(service.handler.obtainMessage(0, location));
				}
			}
		}
	}
}
