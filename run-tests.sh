#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where it is missing, starts it, creates the database
# and user of src/main/resources/jdbc.properties, then runs the tests.
set -e
cd "$(dirname "$0")"
export LC_ALL=C.UTF-8
SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
if ! command -v mariadbd >/dev/null 2>&1; then
	$SUDO apt-get update -qq
	DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq mariadb-server >/dev/null
fi
if ! $SUDO mariadb-admin ping >/dev/null 2>&1; then
	$SUDO service mariadb start
fi
$SUDO mariadb -e "CREATE DATABASE IF NOT EXISTS garnelix CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'garnelix'@'localhost' IDENTIFIED BY 'garnelix';
GRANT ALL ON garnelix.* TO 'garnelix'@'localhost';"
mvn -B test
