<html><head><title>Professional tax</title></head>
<body>
<h1>Professional tax</h1>
</body>
</html>
