-- FavoriteGkQuestionsdatabase: empty favourites table (the app numbers new rows itself from 1)
CREATE TABLE FavoriteCurrentAffairs(Id INTEGER, Questions TEXT, Answers TEXT, Favorite INTEGER, Options TEXT);
