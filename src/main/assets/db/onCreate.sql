CREATE TABLE vcontacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_contact INTEGER, path_to_vodeo TEXT, path_to_frame TEXT, portrait_video INTEGER)
CREATE TABLE vcontacts_options (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_contact INTEGER, videoNotSound INTEGER, ringtoneNoSound INTEGER, startPosVideo INTEGER, sayName TEXT, showPhoto INTEGER, showName INTEGER, showPhone INTEGER)
