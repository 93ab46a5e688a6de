/*
 * Declares the Room database that holds the app's ten local tables at schema version 26. It
 * exposes them through one DAO, whose implementation Room generates at build time.
 */
package br.com.brirovio.model.service;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import br.com.brirovio.model.entity.db.BarCodeEntity;
import br.com.brirovio.model.entity.db.FileOccurrenceEntity;
import br.com.brirovio.model.entity.db.JobEntity;
import br.com.brirovio.model.entity.db.OccurrenceEntity;
import br.com.brirovio.model.entity.db.OrderEntity;
import br.com.brirovio.model.entity.db.PubSubJobEntity;
import br.com.brirovio.model.entity.db.RouteInProgressEntity;
import br.com.brirovio.model.entity.db.TransitionEntity;
import br.com.brirovio.model.entity.db.UserEntity;
import br.com.brirovio.model.entity.db.VolumeEntity;

/**
 * Room compares this version with the one stored on the device, so any change to these entities
 * requires raising it.
 */
@Database(entities = {BarCodeEntity.class, FileOccurrenceEntity.class, JobEntity.class, OrderEntity.class,
        TransitionEntity.class, RouteInProgressEntity.class, OccurrenceEntity.class, UserEntity.class, VolumeEntity.class,
        PubSubJobEntity.class}, version = 26
)

public abstract class AppDatabase extends RoomDatabase {

    public abstract BrirovioDAO routeCheckoutDAO();


}
